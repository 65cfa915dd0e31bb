/*
 * Holds the ad slot and the callback for one express ad load; both are fixed at construction.
 */
package gdt;

import bridge.ResultCallback;

/** Loads an express ad; its video completion and errors go to callback. */
public final class ExpressAdLoader {

    public final String adSource;
    public final ResultCallback callback;

    public ExpressAdLoader(String adSource, ResultCallback callback) {
        this.adSource = adSource;
        this.callback = callback;
    }
}
