/*
 * Sorts list rows through the song number that TimerInfo exposes.
 */
package com.norbelia.singerpro.model.lyric.file;

import java.util.Comparator;

/**
 * Orders rows by song number, then by name.
 */
public class FileEntryComparator implements Comparator<FileEntry> {

    @Override
    public int compare(FileEntry first, FileEntry second) {
        int byNumber = Integer.compare(first.getConfiguration().getOrderNumber(),
                second.getConfiguration().getOrderNumber());
        // When the numbers tie, names compare by character code, so "Zed" sorts before "abc".
        return byNumber != 0 ? byNumber : first.getFileName().compareTo(second.getFileName());
    }
}
