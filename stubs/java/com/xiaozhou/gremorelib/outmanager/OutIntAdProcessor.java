// Stand-in for the ad SDK's OutIntAdProcessor (com.xiaozhou.gremorelib), not that SDK's code:
// written from our caller (BaseActivity). No interstitial is shown.
package com.xiaozhou.gremorelib.outmanager;

import android.app.Activity;

public final class OutIntAdProcessor {

    private OutIntAdProcessor() {}

    public static void showSingleIntAd(Activity activity, String tag) {
    }
}
