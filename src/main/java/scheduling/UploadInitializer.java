/*
 * Holds the event store and scheduler for a startup pass. run passes this object, with both
 * fields, to an AdEventDispatcher under code 16 and calls its execute.
 */
package scheduling;

import ads.callback.AdEventDispatcher;
import eventstore.EventStoreApi;

/**
 * Run once at start: schedules an upload for every context that still has stored events.
 */
public final class UploadInitializer implements Runnable {
    public final EventStoreApi eventStore;
    public final WorkScheduler scheduler;

    public UploadInitializer(EventStoreApi eventStore, WorkScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        new AdEventDispatcher(this, 16).execute();
    }
}
