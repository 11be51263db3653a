/*
 * Maps lyric names to files in the app's files directory and lists them. lyricFile holds the
 * single name-to-path rule that the store, listing and rename classes share. listNames strips the
 * extension off again, and listLyricUris returns content uris for sharing, throwing when
 * listFileUris gives null.
 */
package app.settings;

import android.content.Context;
import android.net.Uri;

import com.norbelia.singerpro.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Knows the lyric files: a lyric named "Song" is the file Song.txt in the files directory.
 */
public class FilePlaylistRepository extends FileStore {

    /**
     * Package-visible so that FileEntryStore writes with the same extension that this class lists
     * by.
     */
    static final String EXTENSION = ".txt";

    private static final FilenameFilter LYRICS = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            // endsWith is case-sensitive, so Song.TXT is not treated as a lyric.
            return filename.endsWith(EXTENSION);
        }
    };

    public FilePlaylistRepository(Context context) {
        super(context);
    }

    static File lyricFile(Context context, String name) {
        return new File(context.getFilesDir(), name + EXTENSION);
    }

    /**
     * @return the names of all lyrics, without extension
     */
    public List<String> listNames() {
        List<String> names = new ArrayList<>();
        File directory = getContext().getFilesDir();
        if (hasFiles(directory, LYRICS)) {
            for (String file : directory.list(LYRICS)) {
                // Example: Song.txt has length 8, and 8 - 4 = 4 gives substring(0, 4), which is
                // Song.
                names.add(file.substring(0, file.length() - EXTENSION.length()));
            }
        }
        return names;
    }

    /**
     * @return content uris of all lyric files, to share
     */
    public Uri[] listLyricUris() {
        Uri[] uris = listFileUris(EXTENSION);
        // A null result becomes the not-found error, with the extension standing in the message as
        // the file name.
        if (uris == null) {
            FileUtils.throwLocalizedError(EXTENSION, R.string.file_not_found, getContext());
        }
        return uris;
    }
}
