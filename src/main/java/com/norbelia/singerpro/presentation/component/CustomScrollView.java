/*
 * Drives the prompter's auto-scroll with one Runnable that is posted again on the main thread
 * every 50 ms. startTimer sets absolute uptime deadlines for the current timer's wait and run
 * phases, and tick compares the clock with them to show a countdown, scroll, or move on to the
 * next timer. The listener, cast from the hosting Context, is told when the text bottom is
 * reached, when the timers run out, or when a wide swipe asks to skip. setFileName and
 * setTimersConfig need to be called before startScrolling.
 */
package com.norbelia.singerpro.presentation.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import app.storage.contract.TimerState;

/**
 * Scrolls a song by its timers, in order: each timer first waits, counting down in the count
 * view, then scrolls at the song's speed for its running time. Its listener is the activity that
 * shows it.
 */
public class CustomScrollView extends ScrollView {

    public interface PrompterListener {

        void onPromptingFinished(String fileName);

        void onTimerFinished(String fileName);

        void onSkipToNext(String fileName);
    }

    /**
     * Every tick scrolls by the song's scroll speed in pixels.
     */
    private static final int TICK_MILLIS = 50;

    /**
     * Bound to the main looper, so every tick touches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    private final PrompterListener listener;

    private String fileName;

    private TimerState timersConfig;

    private TextView countView;

    private int width;

    private float downX;

    /**
     * Index of the running timer, which tick uses to start the next one.
     */
    private int timer;

    /**
     * Uptime at which the current timer stops waiting, and at which it stops scrolling.
     */
    private long waitEnd;

    private long runEnd;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hosting Context has to implement PrompterListener; otherwise the cast throws
        // ClassCastException while the view is inflated.
        listener = (PrompterListener) context;
        // Starts as the screen width in pixels until updateWidth replaces it; only the swipe check
        // uses it.
        width = getResources().getDisplayMetrics().widthPixels;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTimersConfig(TimerState timersConfig) {
        this.timersConfig = timersConfig;
    }

    public void updateWidth(int width) {
        this.width = width;
    }

    public void startScrolling(TextView countView) {
        this.countView = countView;
        // A song whose lyric could not be loaded has no timers to run.
        if (timersConfig == null) return;
        startTimer(0);
    }

    public void stopScrolling() {
        // Cancels the pending tick so that no further scrolling happens; when nothing is posted,
        // the call has no effect.
        handler.removeCallbacks(tick);
        if (countView != null) countView.setVisibility(INVISIBLE);
    }

    private void startTimer(int index) {
        // Past the last timer, scrolling stops and the listener hears that the timers ran out;
        // with empty arrays this happens at once.
        if (index >= timersConfig.getTimeRunnings().length) {
            stopScrolling();
            listener.onTimerFinished(fileName);
            return;
        }
        timer = index;
        // Example: a 3 s wait and a 20 s run started at uptime 10000 give waitEnd 13000 and runEnd
        // 33000. The 1000L factor makes the product a long.
        waitEnd = SystemClock.uptimeMillis() + timersConfig.getTimeWaits()[index] * 1000L;
        runEnd = waitEnd + timersConfig.getTimeRunnings()[index] * 1000L;
        // post runs the first tick without delay, so a zero wait begins scrolling on the next pass
        // of the loop.
        handler.post(tick);
    }

    private void tick() {
        long now = SystemClock.uptimeMillis();
        if (now < waitEnd) {
            countView.setVisibility(VISIBLE);
            // Rounds up: 2001 ms left shows 3 and 1000 ms shows 1, so the count never reads 0
            // while waiting.
            countView.setText(String.valueOf((waitEnd - now + 999) / 1000));
        } else if (now < runEnd) {
            countView.setVisibility(INVISIBLE);
            // False means the bottom of the text is reached, which ends prompting even when the
            // timer still has time left.
            if (!canScrollVertically(1)) {
                stopScrolling();
                listener.onPromptingFinished(fileName);
                return;
            }
            // Example: a speed of 4 scrolls 4 px per 50 ms tick, which is 80 px per second.
            scrollBy(0, timersConfig.getScrollSpeed());
        } else {
            // Returns without posting again, because startTimer posts its own tick and a second
            // post would run two tick chains.
            startTimer(timer + 1);
            return;
        }
        handler.postDelayed(tick, TICK_MILLIS);
    }

    /**
     * A horizontal swipe over half the width skips to the next song.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) > width / 2f) {
            stopScrolling();
            listener.onSkipToNext(fileName);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
