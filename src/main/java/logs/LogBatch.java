/*
 * Holds one backend's events for upload, together with the encoders that turn the batch, each
 * event and each priority into the request body. HttpTransport registers all three by class, so
 * the events list is written as an array of event objects, and each priority inside an event is
 * written as a plain string.
 */
package logs;

import java.util.List;

import app.model.Event;
import json.ObjectEncoder;
import json.ValueEncoder;
import model.Priority;

/**
 * The events of one backend, posted together as one JSON object:
 * {"backendName": ..., "events": [{"payload": ..., "priority": "DEFAULT"}, ...]}.
 */
public final class LogBatch {
    public final String backendName;
    public final List<Event> events;

    public LogBatch(String backendName, List<Event> events) {
        this.backendName = backendName;
        this.events = events;
    }

    public static final ObjectEncoder<LogBatch> ENCODER = (batch, context) -> {
        context.add("backendName", batch.backendName);
        context.add("events", batch.events);
    };

    /** A payload needs an encoder of its own unless it is a string, number, boolean or collection. */
    public static final ObjectEncoder<Event> EVENT_ENCODER = (event, context) -> {
        context.add("payload", event.payload);
        context.add("priority", event.priority);
    };

    /**
     * Writes the constant's name, so the JSON holds e.g. "HIGHEST" rather than an ordinal;
     * renaming a constant changes what the server receives.
     */
    public static final ValueEncoder<Priority> PRIORITY_ENCODER = (priority, context) -> context.add(priority.name());
}
