/*
 * Streaming JSON writer driven by encoders. add(Object) writes built-in types itself and recurses
 * into collections element by element. For any other class it lets an encoder write through this
 * same context. An object encoder calls add(name, value) for each field, between the braces that
 * add(Object) opens and closes; a value encoder writes a whole value on its own. close() only
 * flushes, so the caller keeps ownership of the Writer.
 */
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

import encoding.JsonEncodingException;

/**
 * Writes one JSON document to writer. Strings, numbers, booleans, null and collections are written
 * directly; any other value goes through the encoder registered for its class.
 */
public final class JsonEncoderContext {
    public final Writer writer;
    private final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders,
                              ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        // All output goes through this JsonWriter, which throws IllegalStateException if names and
        // values are written in an order that isn't valid JSON nesting.
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Writes one value. A value encoder wins over an object encoder; with neither, the fallback
     * encoder writes it as an object, and without a fallback JsonEncodingException is thrown.
     */
    @SuppressWarnings("unchecked")
    public void add(Object value) throws IOException {
        // A null value is always written as JSON null here; skipping null fields happens only in
        // add(name, value).
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            // Number covers Integer, Long, Double and the like; JsonWriter rejects NaN and
            // infinite values unless it is lenient.
            jsonWriter.value((Number) value);
        } else if (value instanceof Collection) {
            // Any Collection becomes an array; e.g. a list of "a" and 1 becomes ["a",1]. A Map
            // isn't a Collection, so it goes through the encoders.
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else {
            // Looked up by exact getClass(), so an instance of a subclass of a registered type
            // misses this map.
            ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                // No braces are written around a value encoder's output, so the encoder must
                // produce exactly one JSON value.
                valueEncoder.encode(value, this);
                return;
            }
            ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
            if (objectEncoder == null) {
                // The fallback is used only when neither map has an entry for the class.
                objectEncoder = fallbackEncoder;
            }
            if (objectEncoder == null) {
                throw new JsonEncodingException("Couldn't find encoder for type " + value.getClass().getName());
            }
            // The braces wrap whatever the object encoder writes, so that encoder should write
            // only named fields.
            jsonWriter.beginObject();
            objectEncoder.encode(value, this);
            jsonWriter.endObject();
        }
    }

    /** Writes one field of the object being encoded; a null value is left out if ignoreNullValues. */
    public void add(String name, Object value) throws IOException {
        // e.g. with ignoreNullValues on, add("x", null) writes nothing; with it off, it writes
        // "x":null.
        if (value == null && ignoreNullValues) {
            return;
        }
        // A name is valid only inside an object, that is, during an object encoder's encode call.
        jsonWriter.name(name);
        add(value);
    }

    /** Ends the document and flushes it; writer stays open for the caller to close. */
    public void close() throws IOException {
        // Pushes buffered output into writer and flushes writer as well; nothing is closed.
        jsonWriter.flush();
    }
}
