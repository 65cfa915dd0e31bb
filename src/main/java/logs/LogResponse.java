/*
 * Parses an upload reply body into a wait time, reading a single JSON object member by member and
 * keeping only one field.
 */
package logs;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * The server's reply to an upload; only the wait before the next request is read.
 */
public final class LogResponse {
    public final long waitMillis;

    public LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /**
     * Reads nextRequestWaitMillis (a number or a numeric string) from a JSON object; other fields
     * are skipped and a reply without it means no wait.
     */
    public static LogResponse parse(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        long waitMillis = 0L;
        // beginObject throws if the reply is not a JSON object, e.g. an array, or an empty body,
        // which ends in an EOFException.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            if ("nextRequestWaitMillis".equals(jsonReader.nextName())) {
                // If the name repeats, the last value wins; a value that cannot be read as a long
                // makes nextLong throw and the parse fails.
                waitMillis = jsonReader.nextLong();
            } else {
                // Skipping keeps the reader aligned on the next name, even when the skipped value
                // is a nested object or array.
                jsonReader.skipValue();
            }
        }
        // Checks that the object closes; anything after it in the reader is not read here.
        jsonReader.endObject();
        return new LogResponse(waitMillis);
    }
}
