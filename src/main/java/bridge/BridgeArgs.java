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
}
