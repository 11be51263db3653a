package com.norbelia.singerpro.model.lyric.file;

/**
 * What a list row shows of a song's settings.
 */
public interface TimerInfo {

    /**
     * @return the scroll speed
     */
    int getFirstSetting();

    /**
     * @return the text size
     */
    int getSecondSetting();

    /**
     * @return the number of timers
     */
    int getThirdSetting();

    /**
     * @return the song number
     */
    int getOrderNumber();
}
