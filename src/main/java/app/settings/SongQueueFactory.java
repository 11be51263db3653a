package app.settings;

import d.b.c_2;

public final class SongQueueFactory implements c_2<SongQueue> {

    /**
     * Only the factory is shared. Each a() call returns a new queue.
     */
    private static final SongQueueFactory instance = new SongQueueFactory();

    public static SongQueueFactory getInstance() {
        return instance;
    }

    @Override
    public SongQueue a() {
        return new SongQueue();
    }
}
