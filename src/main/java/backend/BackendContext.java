package backend;

import model.Priority;

/**
 * One upload destination, as stored in transport_contexts: the backend, how soon its events go out,
 * and its extras as stored (may be null).
 */
public final class BackendContext {
    public final String backendName;
    public final Priority priority;
    public final String extras;

    public BackendContext(String backendName, Priority priority, String extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
