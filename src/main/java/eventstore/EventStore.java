/*
 * SQLiteOpenHelper for the upload queue. onCreate builds the two tables the first time the
 * database file is opened, and getDatabase hands out the writable connection. The wall clock and
 * config are kept for the cleanup pass, which cleanUp delegates to an AdEventDispatcher built on
 * this store. readCursor is the shared way to turn a query into a result while always closing the
 * cursor.
 */
package eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ads.callback.AdEventDispatcher;
import app.model.Encoding;
import time.Clock;

/**
 * Events waiting for upload, kept in SQLite: one row per upload destination in transport_contexts
 * and one row per event in events, which points at its context.
 */
public final class EventStore extends SQLiteOpenHelper implements EventStoreApi {
    /** How stored payloads are encoded. */
    public static final Encoding ENCODING = new Encoding("proto");

    private static final String CREATE_CONTEXTS = "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY,"
            + " backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)";
    /**
     * context_id must match a transport_contexts row; SQLite enforces such a reference only when
     * foreign keys are switched on.
     */
    private static final String CREATE_EVENTS = "CREATE TABLE events (_id INTEGER PRIMARY KEY,"
            + " context_id INTEGER NOT NULL REFERENCES transport_contexts(_id),"
            + " timestamp_ms INTEGER NOT NULL, payload BLOB)";

    /** Read as a WallClock when ageing events. */
    public final Clock wallClock;
    public final EventStoreConfig config;

    public EventStore(Context context, Clock wallClock, EventStoreConfig config) {
        // Creates the file events.db at schema version 1; raising this number makes the helper
        // call onUpgrade on existing databases.
        super(context, "events.db", null, 1);
        this.wallClock = wallClock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_CONTEXTS);
        db.execSQL(CREATE_EVENTS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public SQLiteDatabase getDatabase() {
        // The first call opens the file, running onCreate if the file is new; later calls reuse
        // the open connection.
        return getWritableDatabase();
    }

    @Override
    public int cleanUp() {
        // execute() returns Object, so the cast requires an Integer result.
        return (Integer) new AdEventDispatcher(this, 15).execute();
    }

    /** Applies function to the cursor's rows and closes the cursor, also when function throws. */
    public static Object readCursor(Cursor cursor, CursorFunction function) {
        try {
            // Returns whatever function produces; if apply throws, the finally still closes the
            // cursor and the exception propagates.
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
