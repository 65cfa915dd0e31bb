/*
 * Callback with no arguments and no result; ConfirmDialog calls run() after dismissing itself.
 */
package dialog;

/**
 * A deferred action that a dialog runs when one of its buttons is tapped.
 */
public interface Task {
    void run();
}
