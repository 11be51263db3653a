package app.settings;

import dagger.internal.Factory;

public final class SongQueueFactory implements Factory<SongQueue> {

    /**
     * Only the factory is shared. Each get() call returns a new queue.
     */
    private static final SongQueueFactory instance = new SongQueueFactory();

    public static SongQueueFactory getInstance() {
        return instance;
    }

    @Override
    public SongQueue get() {
        return new SongQueue();
    }
}
