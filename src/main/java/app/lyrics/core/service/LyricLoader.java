/*
 * Declares how a lyric is fetched by its name: one call returns an Entry that pairs the lyric's
 * text with that song's settings.
 */
package app.lyrics.core.service;

import app.storage.contract.Entry;

public interface LyricLoader {

    /**
     * @param fileName the lyric's name, without extension
     * @param forEditing whether the lyric screen asks; both callers get the same entry
     * @return the lyric's text and settings
     */
    Entry loadLyric(String fileName, boolean forEditing);
}
