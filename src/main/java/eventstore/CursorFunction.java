/*
 * Takes the cursor as Object, so each implementation casts it; implementations don't close it
 * themselves.
 */
package eventstore;

/**
 * Turns the rows of a cursor into a result; EventStore.readCursor closes the cursor afterwards.
 */
public interface CursorFunction {
    Object apply(Object cursor);
}
