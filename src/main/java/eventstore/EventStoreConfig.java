/*
 * Immutable settings read by EventStore, holding one age limit in milliseconds.
 */
package eventstore;

/**
 * Settings of the event store.
 */
public final class EventStoreConfig {
    /** Events older than this are deleted by cleanUp(). */
    public final long cleanUpAgeMs;

    public EventStoreConfig(long cleanUpAgeMs) {
        this.cleanUpAgeMs = cleanUpAgeMs;
    }
}
