/*
 * Robolectric tests of the prompter screen, which shows one lyric full screen and scrolls it under
 * timers. Each test starts with three songs, A, B and C. play starts the prompter through a row's
 * play button, and seconds advances the paused main looper so that posted timer and scroll work
 * runs in simulated time. Timer keys join the setting name, the song name and the timer index, as
 * in timeRunningB0, while playNext and timeBeforeStart are global keys.
 */
package com.norbelia.singerpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelia.singerpro.presentation.activity.MainActivity;
import com.norbelia.singerpro.presentation.activity.MaintainLyricActivity;
import com.norbelia.singerpro.presentation.activity.PrompterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static com.norbelia.singerpro.MainListTest.filesDir;
import static com.norbelia.singerpro.MainListTest.list;
import static com.norbelia.singerpro.MainListTest.preferences;
import static com.norbelia.singerpro.MainListTest.writeLyric;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrompterTest {

    @Before
    public void threeSongs() throws Exception {
        writeLyric("A", "first song\n");
        writeLyric("B", "second song\n");
        writeLyric("C", "third song\n");
    }

    /**
     * Presses the play button of a row of the main list and opens the prompter it starts.
     */
    static Activity play(int position) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = list(main);
        // The play button is clicked on a row view the adapter builds for this call, since the
        // list was never laid out.
        list.getAdapter().getView(position, null, list).findViewById(R.id.btnPlay).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrompterActivity.class.getName(), intent.getComponent().getClassName());
        Activity prompter = Robolectric.buildActivity(PrompterActivity.class, intent).setup().get();
        // Runs what the prompter posted while starting, so the text is on screen before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return prompter;
    }

    private static void seconds(double seconds) {
        // idleFor runs every task due within the span; 2.5 seconds becomes 2500 ms, and any part
        // below a millisecond is cut off by the cast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private static String text(Activity prompter) {
        return ((TextView) prompter.findViewById(R.id.fullscreen_content)).getText().toString();
    }

    private static int scrollY(Activity prompter) {
        return prompter.findViewById(R.id.svText).getScrollY();
    }

    @Test
    public void timersScrollTheSongThenTheNextOnePlays() {
        preferences().edit().putBoolean("playNext", true).putInt("timeBeforeStart", 0)
                .putInt("timeWaitingB0", 2).putInt("timeRunningB0", 2).commit();
        Activity prompter = play(1);
        assertEquals("second song\n", text(prompter));

        seconds(2);
        TextView count = (TextView) prompter.findViewById(R.id.tvCountTimer);
        // After the 2 s wait the counter reads 1 and the text has not scrolled yet.
        assertEquals("1", count.getText().toString());
        assertEquals(0, scrollY(prompter));

        seconds(1);
        assertTrue(scrollY(prompter) > 0);

        // At 5 s the 2 s of scrolling are over, so C is shown.
        seconds(2);
        assertEquals("third song\n", text(prompter));
    }

    @Test
    public void endOfTheTextPlaysTheNextSong() {
        // At speed 20 the text reaches its end long before the 60 s timer runs out, and reaching
        // the end alone is enough to move on to C within 10 s.
        preferences().edit().putInt("scrollSpeedB", 20).putInt("timeRunningB0", 60).commit();
        Activity prompter = play(1);

        seconds(10);

        assertEquals("third song\n", text(prompter));
    }

    private static void swipe(Activity prompter, float fromX, float toX) {
        View view = prompter.findViewById(R.id.svText);
        // Down and up happen at the same y of 100, 50 ms apart, so the two swipes differ only in
        // how far x moves.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void swipeAcrossTheScreenSkipsToTheNextSong() {
        Activity prompter = play(0);

        // A 50-pixel move keeps A on screen, while the 290-pixel move after it goes on to B.
        swipe(prompter, 100, 150);
        assertEquals("first song\n", text(prompter));

        swipe(prompter, 10, 300);
        assertEquals("second song\n", text(prompter));
    }

    @Test
    public void backCancelsAndStopsScrolling() {
        preferences().edit().putInt("timeRunningA0", 30).commit();
        Activity prompter = play(0);
        seconds(2);

        // Back stops the scroll and opens the lyric screen for song A, as the checks below show.
        prompter.onBackPressed();
        int stoppedAt = scrollY(prompter);
        // Five more seconds would move the text if the scroll were still running.
        seconds(5);

        assertEquals("Prompting canceled", ShadowToast.getTextOfLatestToast());
        assertEquals(stoppedAt, scrollY(prompter));
        Intent lyric = shadowOf(prompter).getNextStartedActivity();
        assertEquals(MaintainLyricActivity.class.getName(), lyric.getComponent().getClassName());
        assertEquals("A", lyric.getStringExtra("fileName"));
    }

    @Test
    public void missingFileShowsTheReadError() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = list(main);
        // The file is deleted after the main list was built, so row 0 still names A but the
        // prompter finds no file.
        assertTrue(new File(filesDir(), "A.txt").delete());
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnPlay).performClick();

        Activity prompter = Robolectric.buildActivity(PrompterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        seconds(5);

        assertEquals("No file A found.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(prompter));
    }
}
