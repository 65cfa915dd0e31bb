/*
 * Immutable bundle of the settings a JsonEncoderContext needs: two class-keyed encoder maps, the
 * fallback encoder and the null-field policy. Keys match exact classes only, so a subclass needs
 * its own entry. The maps are kept as passed, not copied.
 */
package json;

import java.util.Map;

/**
 * The encoders a JsonEncoderContext looks up by exact class.
 */
public final class JsonEncoderConfig {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    /**
     * For a class found in both maps, the value encoder takes priority over the object encoder.
     */
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /** Used for objects with no encoder of their own; null makes them fail. */
    public final ObjectEncoder<Object> fallbackEncoder;
    /** Whether fields with a null value are left out instead of written as null. */
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders,
                             ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
