package bridge;

import android.util.SparseArray;

/** Fills the shared entries of a result map. */
public final class BridgeArgs {

    private BridgeArgs() {}

    /** Puts code under codeKey and type under typeKey. */
    public static void putResult(int code, SparseArray<Object> array, int codeKey, int typeKey, Class<?> type) {
        array.put(codeKey, code);
        array.put(typeKey, type);
    }

    /** Sends callback a result map that holds only code; a null callback drops it. */
    public static void notifyResult(ResultCallback callback, int code) {
        if (callback != null) {
            SparseArray<Object> result = new SparseArray<>();
            putResult(code, result, -99999987, -99999985, Void.class);
            callback.apply(result);
        }
    }
}
