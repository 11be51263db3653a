/*
 * Loads one lyric as an Entry by reading Name.txt from the files directory and attaching the
 * timers stored for the same name. Writing saves only the text and leaves the settings alone.
 */
package app.settings;

import android.content.Context;

import com.norbelia.singerpro.R;

import app.storage.contract.Entry;

import java.io.File;

/**
 * Reads and writes the text of one lyric and pairs it with its settings.
 */
public class FileEntryStore extends FileStore {

    private final SettingsStore settingsStore;

    public FileEntryStore(Context context, SettingsStore settingsStore) {
        super(context);
        this.settingsStore = settingsStore;
    }

    public Entry read(String name) {
        File file = FilePlaylistRepository.lyricFile(getContext(), name);
        // A missing file, or a directory with that name, raises IllegalStateException with the
        // localized not-found message, so the return below is not reached.
        if (!file.isFile()) {
            FileUtils.throwLocalizedError(name, R.string.file_not_found, getContext());
        }
        return new Entry(readFileText(file, getContext()), settingsStore.loadTimers(name));
    }

    public void write(String name, String text) {
        writeFile(name, FilePlaylistRepository.EXTENSION, text, getContext());
    }
}
