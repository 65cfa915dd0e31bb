// Stand-in for the ad SDK's OutNativeProcessor (com.xiaozhou.gremorelib), not that SDK's code:
// written from our callers (the Word and Excel editors). No native ad is put into the container.
package com.xiaozhou.gremorelib.outmanager;

import android.app.Activity;
import android.widget.FrameLayout;

public final class OutNativeProcessor {

    private OutNativeProcessor() {}

    public static void showNativeAd(Activity activity, FrameLayout container, String tag) {
    }
}
