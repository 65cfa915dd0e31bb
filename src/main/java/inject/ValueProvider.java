package inject;

/**
 * Hands in a value owned by the runtime, e.g. the clock.
 */
public interface ValueProvider<T> {
    T get();
}
