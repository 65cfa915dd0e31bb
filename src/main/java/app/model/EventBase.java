package app.model;

/**
 * Base type of the events handed to the store; Event is the only kind there is.
 */
public abstract class EventBase {
}
