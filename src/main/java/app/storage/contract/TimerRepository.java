package app.storage.contract;

import android.net.Uri;

/**
 * Per-song settings and their backup file.
 */
public interface TimerRepository {

    TimerState loadTimers(String fileName);

    void setRootUri(Uri fromUri);

    void copyTimers(String fromFileName, String toFileName);

    Uri getRootUri();

    String getDisplayName();

    void renameTimers(String oldFileName, String newFileName);
}
