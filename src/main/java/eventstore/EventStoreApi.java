package eventstore;

/**
 * What the rest of the app asks of the event store.
 */
public interface EventStoreApi {
    /** Deletes events older than the configured age and returns how many went. */
    int cleanUp();
}
