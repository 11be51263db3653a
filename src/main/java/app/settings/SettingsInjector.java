/*
 * Gives a SettingsStore the preferences its constructor leaves unset; this must happen before any
 * of its preference reads or writes.
 */
package app.settings;

import android.content.SharedPreferences;

public final class SettingsInjector {
    public static void setPreferences(SettingsStore mSettingsStore, SharedPreferences mPrefs) {
        mSettingsStore.prefs = mPrefs;
    }
}
