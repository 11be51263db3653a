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
    String getName();

    boolean hasItem(String name);

    /**
     * @return the current file name, or null
     */
    String getKey();

    /**
     * @return the next file name, or null after the last
     */
    String getLabel();
}
