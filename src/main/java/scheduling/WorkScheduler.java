/*
 * Abstracts scheduling an upload for one backend context, with an attempt number and a force flag.
 */
package scheduling;

import backend.BackendContext;

/**
 * Schedules the upload of one context's events; the runtime provides it.
 */
public interface WorkScheduler {
    void schedule(BackendContext context, int attemptNumber, boolean force);
}
