/*
 * Exercises the event upload path against a local HttpServer and an EventStore with a fixed clock.
 * post() wraps one payload in a LogBatch and sends it through HttpTransport to a route that either
 * records the request or answers with a redirect or an error. That setup lets the tests check both
 * what was sent and how each reply is read. The other tests write rows directly into the store's
 * tables to check age-based cleanup, per-context upload scheduling and cursor grouping. They also
 * check the value equality of Event and Encoding and the per-priority SchedulingConfig.
 */
package transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ads.callback.AdEventDispatcher;
import app.model.Encoding;
import app.model.Event;
import config.ConfigValue;
import eventstore.EventMetadata;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import inject.ValueProvider;
import logs.LogBatch;
import model.Priority;
import scheduling.JobFlag;
import scheduling.SchedulingConfig;
import scheduling.UploadInitializer;
import time.Clock;
import time.WallClock;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {
    private HttpServer server;
    private String base;
    /**
     * Filled by the /ok handler on the server's thread and read after send returns.
     */
    private final Map<String, String> seen = new HashMap<>();
    private EventStore store;

    @Before
    public void setUp() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 lets the system choose a free port; the real port goes into base.
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/ok", ex -> {
            seen.put("encoding", ex.getRequestHeaders().getFirst("Content-Encoding"));
            seen.put("type", ex.getRequestHeaders().getFirst("Content-Type"));
            seen.put("key", ex.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            // The body is gunzipped before it is stored, so a request that is not gzip-compressed
            // makes this handler fail.
            seen.put("body", new String(readAll(new GZIPInputStream(ex.getRequestBody())), StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) {
                // The reply is gzip-compressed, as its header says. The extra "other" field sits
                // next to nextRequestWaitMillis and must not stop the wait from being read.
                out.write("{\"other\": [1], \"nextRequestWaitMillis\": 1234}".getBytes(StandardCharsets.UTF_8));
            }
        });
        // Handlers only run after start, so base is already set when this Location is built.
        server.createContext("/moved", ex -> reply(ex, 302, base + "/ok"));
        server.createContext("/fail", ex -> reply(ex, 500, null));
        server.start();
        base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
        Clock fixedNow = new WallClock() {
            @Override
            public long getTime() {
                // Fixed at 1_000_000_000 so that, with the 604_800_000 retention passed to
                // EventStoreConfig, the cleanup cutoff is exactly 395_200_000.
                return 1_000_000_000L;
            }
        };
        store = new EventStore(RuntimeEnvironment.getApplication(), fixedNow, new EventStoreConfig(604_800_000L));
    }

    @After
    public void tearDown() {
        server.stop(0);
        store.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, String location) throws IOException {
        // The request body is drained before answering. A length of -1 tells HttpServer the reply
        // has no body.
        readAll(ex.getRequestBody());
        if (location != null) ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(code, -1);
        ex.close();
    }

    private HttpResponse post(String path, Object payload) throws IOException {
        LogBatch batch = new LogBatch("crash", Collections.singletonList(new Event(payload, Priority.HIGHEST)));
        // Every post uses backend "crash", priority HIGHEST and key "k1", which the first test
        // expects to see on the server.
        return new HttpTransport(10_000).send(new HttpRequest(new URL(base + path), "k1", batch));
    }

    @Test
    public void postsGzipJsonAndReturnsWaitRedirectOrErrorCode() throws Exception {
        HttpResponse ok = post("/ok", "hello");
        assertEquals(200, ok.code);
        assertEquals(1234L, ok.waitMillis);
        assertNull(ok.redirect);
        assertEquals("gzip", seen.get("encoding"));
        assertEquals("application/json", seen.get("type"));
        assertEquals("k1", seen.get("key"));
        JSONObject body = new JSONObject(seen.get("body"));
        assertEquals("crash", body.getString("backendName"));
        JSONObject event = body.getJSONArray("events").getJSONObject(0);
        assertEquals("hello", event.getString("payload"));
        assertEquals("HIGHEST", event.getString("priority"));

        HttpResponse moved = post("/moved", "hello");
        assertEquals(302, moved.code);
        // The 302 is not followed; its Location comes back as redirect.
        assertEquals(base + "/ok", moved.redirect.toString());

        HttpResponse failed = post("/fail", "hello");
        assertEquals(500, failed.code);
        // An error reply carries no wait, so waitMillis stays 0.
        assertEquals(0L, failed.waitMillis);
        // A payload with no encoder fails while writing the body and is reported as 400.
        assertEquals(400, post("/fail", new Object()).code);
    }

    @Test
    public void eventsWithoutAPriorityCompareAndHash() {
        Event event = new Event("hello", null);
        assertEquals(event, new Event("hello", null));
        assertEquals(event.hashCode(), new Event("hello", null).hashCode());
        // A null priority must still compare and hash, and it differs from any real priority.
        assertNotEquals(event, new Event("hello", Priority.DEFAULT));
    }

    private long addContext(SQLiteDatabase db, String backend, Priority priority) {
        ContentValues values = new ContentValues();
        values.put("backend_name", backend);
        // Priority is stored by ordinal. insert returns the new row id, which events then use as
        // context_id.
        values.put("priority", priority.ordinal());
        return db.insert("transport_contexts", null, values);
    }

    private void addEvent(SQLiteDatabase db, long contextId, long timestampMs) {
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("timestamp_ms", timestampMs);
        db.insert("events", null, values);
    }

    @Test
    public void cleanUpDeletesEventsOlderThanTheCutoffOnly() {
        SQLiteDatabase db = store.getDatabase();
        long ctx = addContext(db, "crash", Priority.DEFAULT);
        // With now at 1_000_000_000 and retention 604_800_000 the cutoff is 395_200_000. The event
        // one millisecond older is deleted, and the one exactly at the cutoff is kept.
        addEvent(db, ctx, 395_199_999L);
        addEvent(db, ctx, 395_200_000L);
        addEvent(db, ctx, 999_000_000L);

        // cleanUp returns the number of rows it deleted.
        assertEquals(1, store.cleanUp());
        List<Long> left = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT timestamp_ms FROM events ORDER BY timestamp_ms", null)) {
            while (c.moveToNext()) left.add(c.getLong(0));
        }
        assertEquals(Arrays.asList(395_200_000L, 999_000_000L), left);
    }

    @Test
    public void schedulesOneUploadPerContextThatHasEvents() {
        SQLiteDatabase db = store.getDatabase();
        long crash = addContext(db, "crash", Priority.HIGHEST);
        long stats = addContext(db, "stats", Priority.VERY_LOW);
        // This context has no events, so nothing is scheduled for it.
        addContext(db, "idle", Priority.DEFAULT);
        addEvent(db, crash, 1L);
        addEvent(db, crash, 2L);
        addEvent(db, stats, 3L);

        List<String> scheduled = new ArrayList<>();
        new UploadInitializer(store, (context, attempt, force) ->
                scheduled.add(context.backendName + "/" + context.priority + "/" + attempt + "/" + force)).run();
        // Sorted because the assertion must not depend on the order in which contexts are
        // scheduled.
        Collections.sort(scheduled);
        assertEquals(Arrays.asList("crash/HIGHEST/1/false", "stats/VERY_LOW/1/false"), scheduled);
    }

    @Test
    public void schedulingConfigCoversEveryPriorityAndNeedsAClock() {
        Clock clock = new WallClock();
        SchedulingConfig config = new AdEventDispatcher((ValueProvider<Clock>) () -> clock, 0).get();
        // The config holds the very clock the provider returned, not just an equal one.
        assertTrue(config.clock == clock);
        assertEquals(EnumSet.allOf(Priority.class), config.values.keySet());
        ConfigValue veryLow = config.values.get(Priority.VERY_LOW);
        // VERY_LOW waits for an unmetered network and an idle device with delta 86_400_000.
        // DEFAULT has no flags and 30_000, and HIGHEST has 1_000.
        assertEquals(EnumSet.of(JobFlag.NETWORK_UNMETERED, JobFlag.DEVICE_IDLE), veryLow.flags);
        assertEquals(86_400_000L, veryLow.delta);
        assertTrue(config.values.get(Priority.DEFAULT).flags.isEmpty());
        assertEquals(30_000L, config.values.get(Priority.DEFAULT).delta);
        assertEquals(1_000L, config.values.get(Priority.HIGHEST).delta);

        // A provider that yields null fails when the config is built, with this exact message.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new AdEventDispatcher((ValueProvider<Clock>) () -> null, 0).get());
        assertEquals("missing required property: clock", e.getMessage());
    }

    @Test
    public void cursorRowsAreGroupedByContextIdAndTheCursorClosed() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"context_id", "name", "value"});
        cursor.addRow(new Object[]{1L, "os", "35"});
        cursor.addRow(new Object[]{2L, "os", "34"});
        cursor.addRow(new Object[]{1L, "app", "1.0"});
        // This row repeats the first, so the set for context 1 keeps only two entries.
        cursor.addRow(new Object[]{1L, "os", "35"});
        Map<Long, Set<EventMetadata>> groups = new HashMap<>();

        // readCursor reads every row, adds its name and value to the set for its context id, and
        // closes the cursor once done.
        EventStore.readCursor(cursor, new AdEventDispatcher(groups, 0));
        assertTrue(cursor.isClosed());
        assertEquals(new HashSet<>(Arrays.asList(new EventMetadata("os", "35"), new EventMetadata("app", "1.0"))), groups.get(1L));
        assertEquals(Collections.singleton(new EventMetadata("os", "34")), groups.get(2L));
        assertEquals(2, groups.size());
    }

    @Test
    public void eventAndEncodingCompareByValue() {
        Event a = new Event("p", Priority.DEFAULT);
        assertEquals(a, new Event("p", Priority.DEFAULT));
        assertEquals(a.hashCode(), new Event("p", Priority.DEFAULT).hashCode());
        assertNotEquals(a, new Event("p", Priority.HIGHEST));
        assertNotEquals(a, new Event("q", Priority.DEFAULT));
        // EventStore.ENCODING equals a fresh Encoding("proto") and hashes the same, while an
        // Encoding("json") differs.
        assertEquals(new Encoding("proto"), EventStore.ENCODING);
        assertEquals(new Encoding("proto").hashCode(), EventStore.ENCODING.hashCode());
        assertNotEquals(new Encoding("json"), EventStore.ENCODING);
    }
}
