// Stand-in for the live SDK's ILiveInitCallback (com.bytedance.android.live.base.api), not that SDK's
// code: written from our caller (InitRunnable) and the stand-in LivePluginHelper.
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {

    /** Init of the live plugin has finished. */
    void onLiveInitFinish();
}
