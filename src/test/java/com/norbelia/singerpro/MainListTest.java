/*
 * Robolectric tests of the main list screen, together with the helpers the other test classes
 * import statically. writeLyric puts a UTF-8 .txt file in the application's files directory, and
 * preferences gives the default shared preferences where per-song settings live. list finds the
 * ListView, and row renders one row as the name, a bar and the configuration text. The tests cover
 * ordering by song number, deleting a multiple selection, exporting and re-importing settings, and
 * the toasts shown when import or share fails. They rely on each test starting with an empty files
 * directory and empty preferences.
 */
package com.norbelia.singerpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelia.singerpro.model.lyric.file.FileEntry;
import com.norbelia.singerpro.presentation.activity.MainActivity;
import com.norbelia.singerpro.presentation.component.FileListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {

    /**
     * MODE_PRIVATE replaces any existing file of that name, and try-with-resources closes the
     * stream so the text is on disk before an activity reads it.
     */
    static void writeLyric(String name, String text) throws Exception {
        try (FileOutputStream out = RuntimeEnvironment.getApplication()
                .openFileOutput(name + ".txt", Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.lvFiles);
    }

    static String row(ListView list, int position) {
        // The row is built fresh through the adapter with no recycled view, so this works even
        // though the ListView was never laid out and has no child views.
        android.view.View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tvFileName)).getText() + " | "
                + ((TextView) row.findViewById(R.id.tvFileConfiguration)).getText();
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static File filesDir() {
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    @Test
    public void startShowsOneRowPerLyricInSongNumberOrder() throws Exception {
        writeLyric("Amazing", "grace\n");
        writeLyric("Blue", "moon\n");
        // Blue's number 3 is below Amazing's 7, so Blue is listed first although its name sorts
        // after Amazing; totalTimersBlue 2 shows as timers 2.
        preferences().edit()
                .putInt("songNumberAmazing", 7).putInt("songNumberBlue", 3)
                .putInt("totalTimersBlue", 2).commit();

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ListView list = list(activity);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("03 - Blue | Speed 2, text size 30, timers 2", row(list, 0));
        assertEquals("07 - Amazing | Speed 2, text size 30, timers 1", row(list, 1));

        // A row whose entry has no settings shows its name alone.
        ((FileListAdapter) list.getAdapter()).add(new FileEntry("Loose", null));
        assertEquals("Loose | ", row(list, 2));
    }

    @Test
    public void deleteRemovesTheSelectedLyrics() throws Exception {
        for (String name : new String[]{"A", "B", "C"}) writeLyric(name, name);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = list(activity);

        // The long click on row 0 (A) starts the selection, and the click on row 2 adds C, so the
        // delete removes A and C.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        list.performItemClick(null, 2, 2);
        shadowOf(activity).clickMenuItem(R.id.action_delete);

        // Only B.txt is left, and with no songNumberB stored its row shows number 00.
        assertEquals(Arrays.asList("B.txt"), Arrays.asList(filesDir().list()));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(row(list, 0).startsWith("00 - B"));
    }

    @Test
    public void exportedSettingsImportIntoFreshPreferences() throws Exception {
        writeLyric("Blue", "moon\n");
        preferences().edit().putInt("songNumberBlue", 5).putInt("scrollSpeedBlue", 9).commit();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);

        screen.clickMenuItem(R.id.action_export_settings);
        // The started intent wraps the actual send intent under EXTRA_INTENT, and the exported
        // file's uri is that intent's EXTRA_STREAM.
        Intent send = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri settings = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(filesDir(), "settings.cfg").isFile());
        // Clearing every preference means the values checked afterwards can only come from the
        // import.
        preferences().edit().clear().commit();

        screen.clickMenuItem(R.id.action_import_settings);
        // receiveResult hands the picker result back as if the user had chosen the exported file.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(settings));

        // No toast means the import reported no error.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(5, preferences().getInt("songNumberBlue", 0));
        assertEquals("05 - Blue | Speed 9, text size 30, timers 1", row(list(activity), 0));
    }

    @Test
    public void importOfOtherFileAndShareWithoutLyricsShowTheError() throws Exception {
        File other = new File(filesDir(), "notes.cfg");
        // An empty file holds no settings, so the import of it fails.
        new FileOutputStream(other).close();
        preferences().edit().putInt("songNumberBlue", 5).commit();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);

        screen.clickMenuItem(R.id.action_import_settings);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(other)));
        assertEquals("Could not read settings.", ShadowToast.getTextOfLatestToast());
        // The failed import leaves the single stored key, songNumberBlue, in place.
        assertEquals(1, preferences().getAll().size());
        // Clearing the queue means the check after the share sees only what the share itself
        // started.
        screen.clearNextStartedActivities();

        screen.clickMenuItem(R.id.action_share_lyrics);
        // With no lyric files, the share shows the error toast and starts no activity.
        assertEquals("No file .txt found.", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getNextStartedActivity());
    }
}
