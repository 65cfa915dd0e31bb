/*
 * Turns off the contrast scrim on both system bars of a window, so content drawn under the bars
 * shows through unshaded.
 */
package compat;

import android.view.Window;

/**
 * Android 10+（API 29）: the system would otherwise draw a contrast scrim behind transparent bars.
 * Callers check the API level.
 */
public final class EdgeToEdgeHelper {

    private EdgeToEdgeHelper() {}

    public static void configureSystemBars(Window window) {
        // Installing the decor reads the theme's contrast flags again: install it first.
        window.getDecorView();
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
