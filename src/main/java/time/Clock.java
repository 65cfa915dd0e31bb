/*
 * Lets callers read the time through an interface rather than from the system clock directly.
 */
package time;

public interface Clock {
    /** The current time in milliseconds. */
    long getTime();
}
