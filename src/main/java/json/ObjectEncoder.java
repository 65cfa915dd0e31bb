/*
 * Lets a type supply its own JSON object body as named members added through the context.
 */
package json;

import java.io.IOException;

/**
 * Writes the fields of an object through the context; the context opens and closes the object.
 */
public interface ObjectEncoder<T> {
    void encode(T value, JsonEncoderContext context) throws IOException;
}
