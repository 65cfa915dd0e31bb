/*
 * Sends log batches to the server. The constructor registers LogBatch's three encoders by class
 * and wraps them in a JsonEncoderConfig held by a dispatcher, so batches, their events and their
 * priorities can all be written. send hands each request to a second dispatcher, built around this
 * transport under code 13, and casts what it returns.
 */
package transport;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import ads.callback.AdEventDispatcher;
import app.model.Event;
import json.JsonEncoderConfig;
import json.ObjectEncoder;
import json.ValueEncoder;
import logs.LogBatch;
import model.Priority;

/**
 * Posts log batches as gzip JSON.
 */
public final class HttpTransport {
    /** Read timeout of each request, in milliseconds. */
    public final int readTimeout;
    /** Writes the request body; a payload it has no encoder for fails the post with 400. */
    public final AdEventDispatcher jsonEncoder;

    public HttpTransport(int readTimeout) {
        this.readTimeout = readTimeout;
        // The encoders are registered by class, so the body can only be encoded for the types
        // listed here.
        Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
        objectEncoders.put(LogBatch.class, LogBatch.ENCODER);
        objectEncoders.put(Event.class, LogBatch.EVENT_ENCODER);
        Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
        valueEncoders.put(Priority.class, LogBatch.PRIORITY_ENCODER);
        this.jsonEncoder = new AdEventDispatcher(new JsonEncoderConfig(objectEncoders, valueEncoders, null, true), 14);
    }

    /** Posts the request's batch and returns the reply; redirects are returned, not followed. */
    public HttpResponse send(HttpRequest request) throws IOException {
        // apply returns Object, so the cast depends on code 13 producing an HttpResponse; a new
        // dispatcher is made for every call.
        return (HttpResponse) new AdEventDispatcher(this, 13).apply(request);
    }
}
