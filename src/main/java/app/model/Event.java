package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import model.Priority;

/**
 * equals and hashCode dereference payload without a check, so the constructor rejects null. A null
 * priority is stored as given, and equals and hashCode take it as a value like any other.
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
                    && Objects.equals(priority, other.priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload hash is XORed with a fixed constant and multiplied by 1000003, then the
        // priority hash (0 for none) is XORed in.
        return (payload.hashCode() ^ 0xd5009d89) * 1000003 ^ Objects.hashCode(priority);
    }
}
