/*
 * Singleton CursorFunction that walks the cursor from its current position to the end. It builds
 * one BackendContext per row from columns 1 to 3 and skips column 0, the row id.
 */
package eventstore;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import backend.BackendContext;
import model.Priority;

/**
 * Maps rows of (_id, backend_name, priority, extras) to a List of BackendContext. The priority
 * column holds the Priority ordinal.
 */
public final class ContextListMapper implements CursorFunction {
    public static final ContextListMapper INSTANCE = new ContextListMapper();

    private ContextListMapper() {}

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        List<BackendContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            // The stored ordinal indexes Priority.values(), so a number outside the enum's range
            // throws ArrayIndexOutOfBoundsException.
            contexts.add(new BackendContext(cursor.getString(1), Priority.values()[cursor.getInt(2)], cursor.getString(3)));
        }
        return contexts;
    }
}
