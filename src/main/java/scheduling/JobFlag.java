/*
 * Names device conditions, unmetered network and idle, an upload may require.
 */
package scheduling;

/**
 * Conditions an upload job waits for.
 */
public enum JobFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE
}
