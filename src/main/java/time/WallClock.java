/*
 * Reads the system wall clock, which can jump when the device time is changed.
 */
package time;

/**
 * Wall-clock time, which the event store uses to age events.
 */
public class WallClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
