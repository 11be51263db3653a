/*
 * Passes each library call from the screens to one of five collaborators given in the constructor.
 * File text goes through FileEntryStore and the file list through FileEntryListing. Song numbers,
 * timers and settings export and import go through SettingsStore. Renames, deletes and the shared
 * uris go through the playlist objects. The class keeps no state beyond these references, so the
 * only order that matters is within the paired calls of saveLyric and renameLyric.
 */
package core.lyrics.common.service;

import android.net.Uri;

import app.lyrics.core.service.LyricLoader;
import app.settings.FileEntryListing;
import app.settings.FileEntryStore;
import app.settings.FilePlaylistNames;
import app.settings.FilePlaylistRepository;
import app.settings.SettingsStore;
import app.storage.contract.Entry;

import com.norbelia.singerpro.model.lyric.file.FileEntry;

import java.util.List;

/**
 * The library of lyrics that the screens use: the files and each song's settings. Errors come as
 * unchecked exceptions whose message is localized.
 */
public class LibraryStorage implements LyricLoader {

    private final FileEntryStore entryStore;
    private final FileEntryListing entryListing;
    private final SettingsStore settingsStore;
    private final FilePlaylistNames playlistNames;
    private final FilePlaylistRepository playlistRepository;

    public LibraryStorage(FileEntryStore entryStore, FileEntryListing entryListing,
                          SettingsStore settingsStore, FilePlaylistNames playlistNames,
                          FilePlaylistRepository playlistRepository) {
        this.entryStore = entryStore;
        this.entryListing = entryListing;
        this.settingsStore = settingsStore;
        this.playlistNames = playlistNames;
        this.playlistRepository = playlistRepository;
    }

    @Override
    public Entry loadLyric(String fileName, boolean forEditing) {
        return entryStore.read(fileName);
    }

    public List<FileEntry> listEntries() {
        return entryListing.listEntries();
    }

    /**
     * Writes the text under the name and stores the song number typed for it.
     */
    public void saveLyric(String fileName, String songNumber, String text) {
        // The text is written before the song number, so a write that throws stops the call before
        // a number is stored for a name that has no file.
        entryStore.write(fileName, text);
        settingsStore.saveSongNumber(fileName, songNumber);
    }

    /**
     * Renames the file; its settings go with it.
     */
    public void renameLyric(String oldFileName, String newFileName) {
        // The playlist rename runs first, and an exception there leaves the timers still stored
        // under the old name.
        playlistNames.rename(oldFileName, newFileName);
        settingsStore.renameTimers(oldFileName, newFileName);
    }

    public void deleteLyrics(List<String> fileNames) {
        // Names are handled one at a time in list order, so an exception on one name leaves the
        // names after it untouched.
        for (String fileName : fileNames) {
            playlistNames.delete(fileName);
        }
    }

    /**
     * @return a content uri of a file holding all settings
     */
    public Uri exportSettings() {
        return settingsStore.exportSettings();
    }

    public void importSettings(Uri settingsUri) {
        settingsStore.importSettings(settingsUri);
    }

    public Uri[] shareLyrics() {
        return playlistRepository.listLyricUris();
    }
}
