/*
 * Holds one song's settings in final fields; instances come only from create. List rows read them
 * through TimerInfo, and the scroll view reads the timer arrays. Both arrays are indexed by timer:
 * CustomScrollView runs timer i by waiting getTimeWaits()[i] seconds and then scrolling for
 * getTimeRunnings()[i] seconds. The arrays are stored and returned as given, so callers share them
 * with this object.
 */
package app.storage.contract;

import com.norbelia.singerpro.model.lyric.file.TimerInfo;

/**
 * The settings of one song: scroll speed, text size, song number, HTML flag and its timers.
 */
public final class TimerState implements TimerInfo {

    private final int scrollSpeed;
    /**
     * The scroll view reads timeWaits at every index below this array's length, so timeWaits needs
     * at least as many entries.
     */
    private final int[] timeRunnings;
    private final int textSize;
    private final int[] timeWaits;
    /**
     * Stored separately and never checked against the array lengths; the scroll view goes by the
     * array length, not by this count.
     */
    private final int totalTimers;
    /**
     * FileEntryComparator sorts by this number first, and the lyric screen shows it as the song
     * number.
     */
    private final int songNum;
    private final boolean formatted;

    private TimerState(int scrollSpeed, int[] timeRunnings, int textSize, int[] timeWaits,
                       int totalTimers, int songNum, boolean formatted) {
        this.scrollSpeed = scrollSpeed;
        this.timeRunnings = timeRunnings;
        this.textSize = textSize;
        this.timeWaits = timeWaits;
        this.totalTimers = totalTimers;
        this.songNum = songNum;
        this.formatted = formatted;
    }

    public static TimerState create(int scrollSpeed, int[] timeRunnings, int textSize,
                                    int[] timeWaits, int totalTimers, int songNum,
                                    boolean formatted) {
        return new TimerState(scrollSpeed, timeRunnings, textSize, timeWaits, totalTimers,
                songNum, formatted);
    }

    /**
     * @return whether the text is HTML
     */
    public boolean isHtmlFormatted() {
        return formatted;
    }

    /**
     * @return seconds of scrolling of each timer
     */
    public int[] getTimeRunnings() {
        return timeRunnings;
    }

    /**
     * @return seconds of waiting before each timer scrolls
     */
    public int[] getTimeWaits() {
        return timeWaits;
    }

    @Override
    public int getScrollSpeed() {
        return scrollSpeed;
    }

    @Override
    public int getTextSize() {
        return textSize;
    }

    @Override
    public int getTotalTimers() {
        return totalTimers;
    }

    @Override
    public int getOrderNumber() {
        return songNum;
    }
}
