package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Encoding class represents a character encoding.
 */
public final class Encoding {

    public final String name;

    /**
     * Construct a Encoding with the given name.
     *
     * @param name The encoding name.
     */
    public Encoding(@NonNull String name) {
        // A null name is rejected here, so equals, hashCode and toString can use name without null
        // checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    /**
     * Used for determining whether two instances are logically equivalent.
     *
     * @param o The other object.
     * @return true if o is a Encoding whose fields are equal to this one's.
     */
    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // The class is final, so instanceof here means exactly Encoding.
        if (!(o instanceof Encoding)) return false;
        Encoding other = (Encoding) o;
        return name.equals(other.name);
    }

    /**
     * Used for organising this object in the hash table.
     *
     * @return The hash code.
     */
    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps this consistent with equals. The XOR with
        // 1000003 only offsets the string hash.
        return name.hashCode() ^ 1000003;
    }

    /**
     * Returns a human-readable representation of this object.
     *
     * @return String representing this object.
     */
    @Override
    public final String toString() {
        return "Encoding" + "{"
                + "name=" + "\"" + name + "\""
                + "}";
    }
}
