/*
 * Robolectric tests of the preference screens: the per-song settings opened from the lyric
 * screen's menu, the timers screen reached from them, and the global options opened from the main
 * menu. open builds whichever activity a menu item started. tap clicks a preference in the shown
 * PreferenceFragment's list and returns the dialog it opened, and pick sets that dialog's
 * NumberPicker and presses a button. Results are checked under the setting-plus-song-name keys of
 * the default preferences and on the main list row, always for the single song Blue.
 */
package com.norbelia.singerpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norbelia.singerpro.presentation.activity.MainActivity;
import com.norbelia.singerpro.presentation.activity.MaintainLyricActivity;
import com.norbelia.singerpro.presentation.fragment.TimersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.norbelia.singerpro.MainListTest.list;
import static com.norbelia.singerpro.MainListTest.preferences;
import static com.norbelia.singerpro.MainListTest.row;
import static com.norbelia.singerpro.MainListTest.writeLyric;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void oneSong() throws Exception {
        writeLyric("Blue", "Blue moon\n");
    }

    /**
     * Opens the screen that the menu item of the activity starts.
     */
    private static Activity open(Activity from, int menuItem) {
        shadowOf(from).clickMenuItem(menuItem);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is read from the started intent, so the helper works for any screen a menu
        // item opens.
        Activity opened = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // Idling lets the fragment transaction and any posts finish before the screen is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapping the exception as an AssertionError fails the test without a throws clause
            // on every caller.
            throw new AssertionError(e);
        }
    }

    private static Activity songSettings() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list(main).performItemClick(null, 0, 0);
        Activity lyric = Robolectric.buildActivity(MaintainLyricActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        return open(lyric, R.id.action_settings);
    }

    private static PreferenceFragment shown(Activity activity) {
        // The settings screens put their PreferenceFragment in the window's content area, so
        // android.R.id.content finds it.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Taps the preference at the position of the screen's list, as a user does, and answers the
     * dialog that it opens.
     */
    private static Dialog tap(Activity activity, int position) {
        ListView list = (ListView) shown(activity).getView().findViewById(android.R.id.list);
        list.performItemClick(null, position, position);
        // ShadowDialog keeps the most recently shown dialog, which is the one the tap opened.
        return ShadowDialog.getLatestDialog();
    }

    private static void pick(Dialog dialog, int value, int button) {
        // findPicker returns the first picker in a depth-first walk of the dialog's view tree; a
        // dialog without one gives null and a NullPointerException here.
        findPicker(dialog.getWindow().getDecorView()).setValue(value);
        ((AlertDialog) dialog).getButton(button).performClick();
        // Runs the work the button posted, such as storing the value or swapping the shown
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker picker = findPicker(((ViewGroup) view).getChildAt(i));
                if (picker != null) return picker;
            }
        }
        return null;
    }

    @Test
    public void pickedSongSettingIsStoredForThatSongAndListed() {
        Activity settings = songSettings();

        // Position 0 is the scroll speed, so picking 7 with OK stores scrollSpeedBlue 7 and the
        // row shows speed 7.
        pick(tap(settings, 0), 7, DialogInterface.BUTTON_POSITIVE);

        assertEquals(7, preferences().getInt("scrollSpeedBlue", 0));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("00 - Blue | Speed 7, text size 30, timers 1", row(list(main), 0));
    }

    @Test
    public void timersScreenListsTwoPickersPerTimerUnderTheKeysThePrompterReads() {
        Activity settings = songSettings();

        // Position 4 is the timer count, and choosing 3 with OK replaces the screen with
        // TimersFragment.
        pick(tap(settings, 4), 3, DialogInterface.BUTTON_POSITIVE);

        assertTrue(shown(settings) instanceof TimersFragment);
        PreferenceScreen timers = shown(settings).getPreferenceScreen();
        // Three timers give six preferences in pairs, running then waiting, indexed 0 to 2, so
        // position 5 is timeWaitingBlue2.
        assertEquals(6, timers.getPreferenceCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("timeRunningBlue" + i, timers.getPreference(2 * i).getKey());
            assertEquals("timeWaitingBlue" + i, timers.getPreference(2 * i + 1).getKey());
        }
        pick(tap(settings, 5), 42, DialogInterface.BUTTON_POSITIVE);
        assertEquals(42, preferences().getInt("timeWaitingBlue2", 0));
    }

    @Test
    public void cancelledPickerStoresNothingAndKeepsTheScreen() {
        Activity settings = songSettings();

        pick(tap(settings, 4), 3, DialogInterface.BUTTON_NEGATIVE);

        // Cancel leaves the stored count at 1, and the song settings screen stays shown.
        assertEquals(1, preferences().getInt("totalTimersBlue", 0));
        assertFalse(shown(settings) instanceof TimersFragment);
    }

    @Test
    public void globalTextColourReachesThePrompter() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity options = open(main, R.id.action_global_options);

        AlertDialog colours = (AlertDialog) tap(options, 1);
        // Item 2 of the colour list is the one the prompter later shows as Color.YELLOW.
        colours.getListView().performItemClick(null, 2, 2);
        // The list dismisses itself through a post to a window that the host never attaches.
        colours.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // PrompterTest.play builds a new main screen and a new prompter, so the colour can only
        // come from the stored preference.
        TextView lyric = (TextView) PrompterTest.play(0).findViewById(R.id.fullscreen_content);
        assertEquals(Color.YELLOW, lyric.getCurrentTextColor());
    }
}
