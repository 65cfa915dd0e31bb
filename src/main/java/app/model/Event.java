package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.Priority;

/**
 * equals and hashCode dereference payload without a check, so the constructor rejects null. A null
 * priority is stored as given.
 */
public final class Event extends EventBase {
    public final Object payload;
    public final Priority priority;

    public Event(Object payload, Priority priority) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
    }

    @NonNull
    @Override
    public final String toString() {
        return "Event{code=null, payload=" + payload + ", priority=" + priority + "}";
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventBase) {
            Event other = (Event) o;
            return payload.equals(other.payload)
                    && priority.equals(other.priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload hash is XORed with a fixed constant and multiplied by 1000003, then the
        // priority hash is XORed in.
        return (payload.hashCode() ^ 0xd5009d89) * 1000003 ^ priority.hashCode();
    }
}
