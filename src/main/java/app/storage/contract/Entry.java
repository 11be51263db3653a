/*
 * Holds what loading a lyric returns: FileEntryStore builds it from the file's text and the timers
 * stored under the same name.
 */
package app.storage.contract;

/**
 * A loaded lyric: its text and its settings.
 */
public final class Entry {

    private final String text;

    private final TimerState state;

    public Entry(String text, TimerState state) {
        this.text = text;
        this.state = state;
    }

    public TimerState getState() {
        return state;
    }

    /**
     * @return the text of the lyric
     */
    public String getText() {
        return text;
    }
}
