/*
 * Static helpers used across the app: short toasts, a shared preferences slot that MyApp fills,
 * and a debug log of the calling method's name.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

/**
 * Toasts, the permission prefs that MyApp sets, and the log line that each ad SDK callback writes.
 */
public final class ToastUtils {

    /**
     * Static and mutable: it holds whatever MyApp assigns and is null before that.
     */
    public static SharedPreferences permsPrefs;

    private ToastUtils() {}

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Logs the name of the method that called this one. */
    public static void logCall() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // Index 0 is logCall itself, so index 1 is its caller; the length check guards against a
        // trimmed stack.
        if (stack.length > 1) Log.d("AdCallback", stack[1].getMethodName());
    }
}
