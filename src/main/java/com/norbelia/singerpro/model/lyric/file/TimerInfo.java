package com.norbelia.singerpro.model.lyric.file;

/**
 * What a list row shows of a song's settings.
 */
public interface TimerInfo {

    /**
     * @return the scroll speed
     */
    int getScrollSpeed();

    /**
     * @return the text size
     */
    int getTextSize();

    /**
     * @return the number of timers
     */
    int getTotalTimers();

    /**
     * @return the song number
     */
    int getOrderNumber();
}
