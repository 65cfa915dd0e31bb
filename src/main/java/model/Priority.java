/*
 * Lists the event priorities, each sent in uploads under its constant name.
 */
package model;

/**
 * How soon an event is uploaded; SchedulingConfig holds one entry for each value.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
