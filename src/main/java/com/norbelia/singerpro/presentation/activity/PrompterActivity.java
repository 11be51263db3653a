/*
 * Shows lyrics full screen and scrolls them as a prompter, moving through a playlist song by song.
 * Each song goes through playSong: the layout is inflated again, the lyric is loaded and styled,
 * the background is set, and a start is scheduled for after the first layout. The scroll view
 * reports back through the PrompterListener callbacks; a finish, timer end or skip takes the
 * playlist's next item, and a null item ends prompting by returning to the lyric screen of the
 * last file.
 */
package com.norbelia.singerpro.presentation.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.lyrics.core.service.LyricLoader;
import app.storage.contract.Entry;
import app.storage.contract.ItemCollection;
import app.storage.contract.TimerState;
import app.lyrics.core.ui.navigation.NavigationHelper;

import com.norbelia.singerpro.R;
import com.norbelia.singerpro.presentation.component.CustomScrollView;

import dagger.android.AndroidInjection;

public class PrompterActivity extends BaseActivity implements CustomScrollView.PrompterListener {

    /**
     * These three fields are package-visible so AndroidInjection can fill them; all are used from
     * the first playSong call on.
     */
    SharedPreferences preferences;

    LyricLoader lyricLoader;

    ItemCollection playlist;

    /**
     * Set only when a countdown is started, so it can be null; onBackPressed checks for that.
     */
    private CountDownTimer countDownTimer;

    private CustomScrollView lyricScrollView;

    private Toast toast;
    /**
     * File of the song now shown; it is the file handed back when the user backs out.
     */
    private String currentFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so playlist, lyricLoader and preferences are
        // filled before playSong below uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setFullscreen();
        // The first song comes from playlist.getCurrentItem().
        playSong(playlist.getCurrentItem());
    }

    private void playSong(String currentFileName) {
        this.currentFileName = currentFileName;
        // Order matters: loadLyrics inflates the layout and sets lyricScrollView, which the next
        // two steps use.
        loadLyrics(currentFileName);
        applyBackgroundColor();
        scheduleAutoStart();
    }

    private void finishPrompting(String fileName) {
        exitPrompter(fileName);
        showToast(R.string.prompting_finished);
    }

    private void cancelPrompting(String fileName) {
        exitPrompter(fileName);
        showToast(R.string.prompting_canceled);
    }

    private void exitPrompter(String fileName) {
        // Fullscreen is cleared by forcing not-fullscreen before handing over to the lyric screen
        // for fileName.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        NavigationHelper.navigateToLyric(PrompterActivity.this, fileName);
    }

    private void setFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    private void loadLyrics(String lyricXmlPath) {
        // Inflating again for each song gives a fresh scroll view and text view, so the previous
        // song's views are not reused.
        setContentView(R.layout.activity_prompter);
        lyricScrollView = (CustomScrollView) findViewById(R.id.svText);
        final TextView lyricTextView = (TextView) findViewById(R.id.fullscreen_content);
        try {
            Entry lyric = lyricLoader.loadLyric(lyricXmlPath, false);
            configureScroll(lyric.getState(), lyricXmlPath);
            applyTextStyle(lyricTextView, lyric);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void configureScroll(TimerState timersConfig, String lyricXmlPath) {
        lyricScrollView.setFileName(lyricXmlPath);
        lyricScrollView.setTimersConfig(timersConfig);
    }

    private void applyBackgroundColor() {
        String backgroundColorDefault = getResources().getString(R.string.pref_backgroundColor_default);
        // Colors are stored as decimal integer strings, so the value is parsed; the default comes
        // from a string resource.
        int backgroundColor = Integer.parseInt(preferences.getString(getResources().getString(R.string.pref_key_backgroundColor), backgroundColorDefault));
        lyricScrollView.setBackgroundColor(backgroundColor);
    }

    private void applyTextStyle(TextView lyricTextView, Entry lyric) {
        String textColorDefault = getResources().getString(R.string.pref_textColor_default);
        String fontFamilyDefault = getResources().getString(R.string.pref_fontFamily_default);
        String backgroundColorDefault = getResources().getString(R.string.pref_backgroundColor_default);

        int textColor = Integer.parseInt(preferences.getString(getResources().getString(R.string.pref_key_textColor), textColorDefault));
        String fontFamily = preferences.getString(getResources().getString(R.string.pref_key_fontFamily), fontFamilyDefault);
        int backgroundColor = Integer.parseInt(preferences.getString(getResources().getString(R.string.pref_key_backgroundColor), backgroundColorDefault));

        // The family name from preferences is made bold, while the text size comes from the
        // lyric's own state rather than from preferences.
        lyricTextView.setTypeface(Typeface.create(fontFamily, Typeface.BOLD));
        lyricTextView.setTextColor(textColor);
        lyricTextView.setTextSize(lyric.getState().getTextSize());
        lyricTextView.setBackgroundColor(backgroundColor);

        String text = lyric.getText();
        // HTML-formatted text is rendered as HTML. Otherwise it is shown as plain text.
        if (lyric.getState().isHtmlFormatted()) {
            lyricTextView.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        } else {
            lyricTextView.setText(text);
        }

        applyBottomPadding(lyricTextView);
    }

    private void applyBottomPadding(TextView tv) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Bottom padding equal to the screen height lets the end of the text scroll up to the top
        // of the screen.
        tv.setPadding(0, 0, 0, size.y);
    }

    private void startCountdown(final int timeBeforeStart, boolean playNext) {
        // A countdown runs only when playNext is true; otherwise scrolling starts at once without
        // any countdown.
        if (playNext) {
            // create timer
            countDownTimer = new CountDownTimer(timeBeforeStart * 1000 + 500, 1000) {
                int timeDisplayedOnCountdown = timeBeforeStart;
                Toast toastCountdown = Toast.makeText(getApplicationContext(), "...", Toast.LENGTH_SHORT);

                public void onFinish() {
                    // The last count toast is removed before scrolling starts with the countdown
                    // TextView handed to the scroll view.
                    toastCountdown.cancel();
                    lyricScrollView.startScrolling((TextView) findViewById(R.id.tvCountTimer));
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Canceling the previous toast first keeps only one count on screen at a time.
                    toastCountdown.cancel();
                    toastCountdown = Toast.makeText(getApplicationContext(), timeDisplayedOnCountdown-- + "...", Toast.LENGTH_SHORT);
                    toastCountdown.show();
                }

            };
            countDownTimer.start();
        } else {
            lyricScrollView.startScrolling((TextView) findViewById(R.id.tvCountTimer));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (lyricScrollView != null) {
            // The scroll view gets the full display width in pixels, read from the system
            // resources after the change.
            lyricScrollView.updateWidth(Resources.getSystem().getDisplayMetrics().widthPixels);
        }
    }

    /**
     * The text is cleared first so the old lyric is not shown while the next one loads.
     */
    @Override
    public void onPromptingFinished(String fileName) {
        ((TextView) findViewById(R.id.fullscreen_content)).setText("");//clean text
        // The next file comes from playlist.getNextItem(). A null value ends the session.
        String nextFileName = playlist.getNextItem();
        if (nextFileName != null) {
            playSong(nextFileName);
        } else {
            finishPrompting(fileName);
        }
    }

    @Override
    public void onTimerFinished(String fileName) {
        // playNext is read from the default shared preferences; when false, prompting ends even if
        // the playlist has more items.
        boolean playNext = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.pref_key_playNext), false);
        if (playNext) {
            ((TextView) findViewById(R.id.fullscreen_content)).setText("");//clean text
            // The next file comes from playlist.getNextItem(). A null value ends the session.
            String nextFileName = playlist.getNextItem();
            if (nextFileName != null) {
                playSong(nextFileName);
            } else {
                finishPrompting(fileName);
            }
        } else {
            finishPrompting(fileName);
        }
    }

    @Override
    public void onSkipToNext(String fileName) {
        ((TextView) findViewById(R.id.fullscreen_content)).setText("");//clean text
        // The next file comes from playlist.getNextItem(). Null means nothing is left, so prompting
        // finishes.
        String nextFileName = playlist.getNextItem();
        if (nextFileName != null) {
            playSong(nextFileName);
        } else {
            finishPrompting(fileName);
        }
    }

    @Override
    public void onBackPressed() {
        // Navigation is requested first, then scrolling and any running countdown are stopped so
        // neither keeps going after leaving.
        cancelPrompting(currentFileName);
        lyricScrollView.stopScrolling();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private void showToast(int messageRes) {
        // The toast is kept in a field, replacing any earlier one.
        toast = Toast.makeText(this, getResources().getString(messageRes), Toast.LENGTH_LONG);
        toast.show();
    }

    private void scheduleAutoStart() {
        // Both values are read once per song; timeBeforeStart defaults to 0 seconds.
        final boolean playNext = preferences.getBoolean(getResources().getString(R.string.pref_key_playNext), false);
        final int timeBeforeStart = preferences.getInt(getResources().getString(R.string.pref_key_timeBeforeStart), 0);

        // Starting waits for the first global layout so the scroll view has its size; the listener
        // removes itself so the start happens once per inflated layout.
        lyricScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startCountdown(timeBeforeStart, playNext);
                lyricScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
