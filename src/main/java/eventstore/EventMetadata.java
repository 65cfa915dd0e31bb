/*
 * Value type for one metadata pair of an event; equality and hashing use both the name and the
 * value.
 */
package eventstore;

import androidx.annotation.Nullable;

/**
 * One name/value pair attached to a stored event. Compared by value, so a set holds each pair once.
 */
public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof EventMetadata)) return false;
        EventMetadata other = (EventMetadata) o;
        // Both fields are dereferenced here and in hashCode, so neither may be null.
        return name.equals(other.name) && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        // Equal pairs always give equal hashes, as HashSet and HashMap require.
        return name.hashCode() * 31 + value.hashCode();
    }
}
