/*
 * Declares the play list of lyric names that several screens share. MaintainLyricActivity plays a
 * single song by calling clearItems and then addItem before it opens the prompter.
 */
package app.storage.contract;

import java.util.Collection;

/**
 * The play list of file names that the list, the lyric screen and the prompter share.
 */
public interface ItemCollection {

    void insertItems(Collection<String> element, int pos);

    void clearItems();

    /**
     * @return the previous file name, or null before the first
     */
    String getPreviousItem();

    /**
     * Appends the name
     * @return false for a null or empty name, which is not added
     */
    boolean addItem(String name);

    /**
     * @return the current file name, or null
     */
    String getCurrentItem();

    /**
     * @return the next file name, or null after the last
     */
    String getNextItem();
}
