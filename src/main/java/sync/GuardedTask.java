/*
 * A single step of work that returns an untyped result to its runner.
 */
package sync;

/**
 * A unit of work that runs as one step, e.g. one database transaction.
 */
public interface GuardedTask {
    Object execute();
}
