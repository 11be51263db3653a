/*
 * Builds the rows for the lyric list. It asks the repository for every lyric name and pairs each
 * name with the timers that the settings store loads for it. Rows keep the order of listNames, and
 * nothing is sorted here.
 */
package app.settings;

import android.content.Context;

import com.norbelia.singerpro.model.lyric.file.FileEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the lyric files into list rows, each with that song's settings.
 */
public class FileEntryListing {

    private final SettingsStore settingsStore;

    private final FilePlaylistRepository repository;

    public FileEntryListing(Context context, SettingsStore settingsStore,
                            FilePlaylistRepository repository) {
        this.settingsStore = settingsStore;
        this.repository = repository;
    }

    public List<FileEntry> listEntries() {
        List<FileEntry> entries = new ArrayList<>();
        // Settings are loaded once per file, and an empty files directory gives an empty list.
        for (String name : repository.listNames()) {
            entries.add(new FileEntry(name, settingsStore.loadTimers(name)));
        }
        return entries;
    }
}
