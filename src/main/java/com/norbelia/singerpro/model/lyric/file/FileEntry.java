/*
 * A list row that pairs a lyric name with its settings. Equality and the hash use only the name,
 * so two rows for the same file with different settings are equal, and only one of them is kept in
 * a set.
 */
package com.norbelia.singerpro.model.lyric.file;

/**
 * A row of the list: a lyric file name and its settings. Two entries are equal when their names
 * are.
 */
public class FileEntry {

    private final String fileName;

    private final TimerInfo configuration;

    public FileEntry(String fileName, TimerInfo configuration) {
        this.fileName = fileName;
        this.configuration = configuration;
    }

    public String getFileName() {
        return fileName;
    }

    public TimerInfo getConfiguration() {
        return configuration;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) returns false.
        return other instanceof FileEntry && fileName.equals(((FileEntry) other).fileName);
    }

    @Override
    public int hashCode() {
        return fileName.hashCode();
    }

    @Override
    public String toString() {
        return fileName;
    }
}
