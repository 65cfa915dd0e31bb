package bridge;

import android.util.SparseArray;

/**
 * Receives an ad event as a result map: the result code under -99999987, the value type under
 * -99999985, and the event's data under its own keys (50005 the ad, 50006 the error, ...).
 */
public interface ResultCallback {

    void apply(SparseArray<Object> result);
}
