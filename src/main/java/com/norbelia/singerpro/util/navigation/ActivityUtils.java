/*
 * Static helpers for starting screens and for small values kept in the app's default shared
 * preferences. openWithFile passes the file name to the started screen in the intent, under
 * NavigationHelper.EXTRA_FILE_NAME. getSelectedFileName reads back the last song name stored under
 * KEY_SELECTED_FILE_NAME.
 */
package com.norbelia.singerpro.util.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.lyrics.core.ui.navigation.NavigationHelper;

public final class ActivityUtils {

    /**
     * Key, in the default preferences, of the name of the song last opened on the lyric screen.
     */
    public static final String KEY_SELECTED_FILE_NAME = "selectedFileName";

    private static final String KEY_FLAG = "flag";

    public static String getFileNameExtra(Intent intent) {
        return NavigationHelper.getFileName(intent);
    }

    /**
     * Opens the screen for the file; the current screen stays below it.
     */
    public static void openWithFile(Activity activity, String fileName, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls)
                .putExtra(NavigationHelper.EXTRA_FILE_NAME, fileName));
    }

    /**
     * Returns null when nothing has been stored under KEY_SELECTED_FILE_NAME, as before any song
     * has been opened on the lyric screen.
     */
    public static String getSelectedFileName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_SELECTED_FILE_NAME, null);
    }

    /**
     * Stores the flag in the default preferences; nothing in the app reads it yet.
     */
    public static void setFlag(boolean flag, Context context) {
        // apply writes to disk in the background, so the call returns before the value is saved,
        // while later reads through the same preferences already see it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(KEY_FLAG, flag).apply();
    }
}
