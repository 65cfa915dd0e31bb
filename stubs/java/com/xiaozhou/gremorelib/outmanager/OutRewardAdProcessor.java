// Stand-in for the ad SDK's OutRewardAdProcessor (com.xiaozhou.gremorelib), not that SDK's code:
// written from our callers (Word save, Excel save and download).
package com.xiaozhou.gremorelib.outmanager;

import android.app.Activity;

import com.xiaozhou.gremorelib.outmanager.listener.IOutRewardCallback;

public final class OutRewardAdProcessor {

    private OutRewardAdProcessor() {}

    /** No ad is shown: the request ends at once, so the save or download it gates goes on. */
    public static void showRewardAd(Activity activity, String tag, IOutRewardCallback callback) {
        callback.onRewardEnd();
    }
}
