/*
 * Unchecked error that JsonEncoderContext.add throws when a value's class has no encoder and no
 * fallback is set.
 */
package encoding;

/**
 * Thrown while writing JSON when a value has no encoder. Unchecked, so encoders need not declare it.
 */
public class JsonEncodingException extends RuntimeException {
    public JsonEncodingException(String message) {
        super(message);
    }
}
