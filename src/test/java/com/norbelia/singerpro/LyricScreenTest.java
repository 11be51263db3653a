/*
 * Robolectric tests of the lyric editing screen as it is reached from the main list. Each test
 * builds MainActivity and opens MaintainLyricActivity with the intent the main screen started. It
 * then types into the fields, saves, and rebuilds the main list from the intent that the save
 * starts. Lyrics are .txt files in the app's files directory, and per-song settings are
 * default-preference keys named by setting plus song name, both prepared through the MainListTest
 * helpers.
 */
package com.norbelia.singerpro;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.norbelia.singerpro.presentation.activity.MainActivity;
import com.norbelia.singerpro.presentation.activity.MaintainLyricActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static com.norbelia.singerpro.MainListTest.filesDir;
import static com.norbelia.singerpro.MainListTest.list;
import static com.norbelia.singerpro.MainListTest.preferences;
import static com.norbelia.singerpro.MainListTest.row;
import static com.norbelia.singerpro.MainListTest.writeLyric;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LyricScreenTest {

    /**
     * Opens the lyric screen as the main screen does: from its menu, or by a tap on a row.
     */
    private static Activity openLyric(Integer rowPosition) {
        // setup drives the activity through create, start and resume, so its list and menu exist
        // before the click.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (rowPosition == null) {
            shadowOf(main).clickMenuItem(R.id.action_new_lyric);
        } else {
            list(main).performItemClick(null, rowPosition, rowPosition);
        }
        // Takes and removes the intent the main screen started, so the lyric screen is built
        // exactly as the app would start it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MaintainLyricActivity.class, intent).setup().get();
    }

    private static String field(Activity lyric, int id) {
        return ((EditText) lyric.findViewById(id)).getText().toString();
    }

    /**
     * Types the fields, saves, and answers the main list that the save returns to.
     */
    private static ListView save(Activity lyric, String name, String number, String text) {
        ((EditText) lyric.findViewById(R.id.etName)).setText(name);
        ((EditText) lyric.findViewById(R.id.etSongNumber)).setText(number);
        ((EditText) lyric.findViewById(R.id.etLyric)).setText(text);
        shadowOf(lyric).clickMenuItem(R.id.action_save);
        // The save starts MainActivity instead of only finishing, so the list returned to the
        // caller comes from a fresh main screen.
        Intent back = shadowOf(lyric).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        return list(Robolectric.buildActivity(MainActivity.class, back).setup().get());
    }

    private static String read(String name) throws Exception {
        // Reads with UTF-8, the same encoding MainListTest.writeLyric uses, and adds the .txt
        // suffix that every lyric file carries.
        return new String(Files.readAllBytes(new File(filesDir(), name + ".txt").toPath()), "UTF-8");
    }

    @Test
    public void newLyricIsSavedAndListed() throws Exception {
        Activity lyric = openLyric(null);
        assertEquals("", field(lyric, R.id.etName));

        ListView list = save(lyric, "Amazing", "7", "Amazing grace\nhow sweet");

        assertEquals("Amazing grace\nhow sweet", read("Amazing"));
        // Song number 7 is shown padded as 07, and with no other settings stored the row shows the
        // defaults: speed 2, text size 30 and one timer.
        assertEquals("07 - Amazing | Speed 2, text size 30, timers 1", row(list, 0));
    }

    @Test
    public void editAndRenameKeepTheSettings() throws Exception {
        writeLyric("Blue", "Blue moon\n");
        // Keys join the setting name and the song name, so Blue's values are songNumberBlue and
        // scrollSpeedBlue; commit writes synchronously before the screen reads them.
        preferences().edit().putInt("songNumberBlue", 3).putInt("scrollSpeedBlue", 9).commit();

        Activity lyric = openLyric(0);
        assertEquals("Blue", field(lyric, R.id.etName));
        assertEquals("3", field(lyric, R.id.etSongNumber));
        assertEquals("Blue moon\n", field(lyric, R.id.etLyric));
        // Opening a row records its name under ActivityUtils.KEY_SELECTED_FILE_NAME.
        assertEquals("Blue", preferences().getString("selectedFileName", null));

        ListView list = save(lyric, "Azure", "3", "Azure sky\n");

        // Saving under a new name removes Blue.txt, and the row later shows speed 9, so Blue's
        // scrollSpeed value moved to Azure.
        assertFalse(new File(filesDir(), "Blue.txt").exists());
        assertEquals("Azure sky\n", read("Azure"));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("03 - Azure | Speed 9, text size 30, timers 1", row(list, 0));
    }

    @Test
    public void songNumberThatIsNotDigitsStoresTheDefault() throws Exception {
        writeLyric("Song", "la la\n");
        preferences().edit().putInt("songNumberSong", 3).commit();

        ListView list = save(openLyric(0), "Song", "7a", "la la\n");

        // 7a is not all digits, so the stored number becomes 0 and the row shows 00, replacing the
        // 3 stored before.
        assertEquals("00 - Song | Speed 2, text size 30, timers 1", row(list, 0));
    }
}
