/*
 * Renames and deletes the Name.txt files that FilePlaylistRepository.lyricFile resolves. The
 * song's stored settings are not touched here.
 */
package app.settings;

import android.content.Context;

import com.norbelia.singerpro.R;

/**
 * Renames and deletes lyric files by name.
 */
public class FilePlaylistNames extends FileStore {

    public FilePlaylistNames(Context context) {
        super(context);
    }

    public void rename(String oldName, String newName) {
        // renameTo returns false instead of throwing, for example when the old file is missing.
        // That false becomes an IllegalStateException carrying the new name.
        if (!FilePlaylistRepository.lyricFile(getContext(), oldName)
                .renameTo(FilePlaylistRepository.lyricFile(getContext(), newName))) {
            FileUtils.throwLocalizedError(newName, R.string.file_saving_error, getContext());
        }
    }

    public void delete(String name) {
        FilePlaylistRepository.lyricFile(getContext(), name).delete();
    }
}
