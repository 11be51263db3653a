/*
 * Starts either the list screen or the lyric screen from any activity and finishes the caller, so
 * each move replaces the current screen. The lyric name travels as a string extra that
 * navigateToLyric writes and getFileName reads back; a null name opens an empty, unsaved lyric.
 */
package app.lyrics.core.ui.navigation;

import android.app.Activity;
import android.content.Intent;

import com.norbelia.singerpro.presentation.activity.MainActivity;
import com.norbelia.singerpro.presentation.activity.MaintainLyricActivity;

/**
 * Moves between screens: the screen that navigates is finished, and an earlier copy of the target
 * screen is cleared from the back stack.
 */
public final class NavigationHelper {

    public static final String EXTRA_FILE_NAME = "fileName";

    public static void navigateBack(Activity activity) {
        navigate(activity, new Intent(activity, MainActivity.class));
    }

    public static void navigateToLyric(Activity activity, String fileName) {
        navigate(activity, new Intent(activity, MaintainLyricActivity.class)
                .putExtra(EXTRA_FILE_NAME, fileName));
    }

    public static String getFileName(Intent intent) {
        return intent.getStringExtra(EXTRA_FILE_NAME);
    }

    private static void navigate(Activity activity, Intent intent) {
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishing after starting means the back key never returns to the screen that navigated.
        activity.finish();
    }
}
