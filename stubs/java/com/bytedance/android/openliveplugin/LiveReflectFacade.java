// Stand-in for the live plugin's LiveReflectFacade (com.bytedance.android.openliveplugin), not that
// plugin's code: written from our caller (InitRunnable).
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;

public final class LiveReflectFacade {

    private LiveReflectFacade() {}

    /** There is no plugin to load: init finishes at once. */
    public static void initLiveInPlugin(Application context, String appId, ILiveHostContextParam.Builder builder,
            boolean runInLiveProcess, LivePluginHelper.LiveInitCallback callback) {
        callback.onLiveInitFinish();
    }
}
