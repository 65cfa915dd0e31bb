/*
 * Lets a type be written as a single JSON scalar rather than as an object with members.
 */
package json;

import java.io.IOException;

/**
 * Writes an object as one plain JSON value (e.g. a string) through context.add(Object).
 */
public interface ValueEncoder<T> {
    void encode(T value, JsonEncoderContext context) throws IOException;
}
