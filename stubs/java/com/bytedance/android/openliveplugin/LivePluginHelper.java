// Stand-in for the live plugin's LivePluginHelper (com.bytedance.android.openliveplugin), not that
// plugin's code: written from our caller (InitRunnable, which is package-private here, so this
// stand-in shares its package).
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.ArrayList;
import java.util.List;

public final class LivePluginHelper {

    private static final List<ILiveInitCallback> initListeners = new ArrayList<>();

    /** Whether app logging stops while the app is in the background. */
    static boolean stopAppLogOnEnterBackground;

    private LivePluginHelper() {}

    /** The init entry: runs InitRunnable at once, on the calling thread. */
    public static void initLive(Application context, String appId, ILiveHostContextParam.Builder builder,
            ILiveInitCallback callback, boolean runInLiveProcess) {
        new InitRunnable(callback, builder, context, appId, runInLiveProcess).run();
    }

    public static void addInitListener(ILiveInitCallback callback) {
        initListeners.add(callback);
    }

    public static boolean getStopAppLogOnEnterBackground() {
        return stopAppLogOnEnterBackground;
    }

    /** Handed to the plugin's init; passes its end on to every registered listener. */
    public static final class LiveInitCallback implements ILiveInitCallback {

        public static final LiveInitCallback INSTANCE = new LiveInitCallback();

        private LiveInitCallback() {}

        @Override
        public void onLiveInitFinish() {
            for (ILiveInitCallback listener : new ArrayList<>(initListeners)) {
                listener.onLiveInitFinish();
            }
        }
    }
}
