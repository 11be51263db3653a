/*
 * Declares settings storage keyed by lyric file name, including moving a song's settings to a new
 * name and importing or exporting them through a uri.
 */
package app.storage.contract;

import android.net.Uri;

/**
 * Per-song settings and their backup file.
 */
public interface TimerRepository {

    TimerState loadTimers(String fileName);

    void importSettings(Uri fromUri);

    void saveSongNumber(String fromFileName, String songNumber);

    Uri exportSettings();

    String getDisplayName();

    void renameTimers(String oldFileName, String newFileName);
}
