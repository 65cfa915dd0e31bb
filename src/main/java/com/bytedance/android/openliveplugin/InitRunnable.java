/*
 * Initializes the live plugin on whatever thread runs it: registers the caller's callback, adds a
 * background app-log stop flag to the builder when the helper requests it, then starts init by
 * reflection.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.Collections;
import java.util.HashMap;

class InitRunnable implements Runnable {
  final ILiveInitCallback liveInitCallback;
  final Application context;
  final String appId;
  final boolean runInLiveProcess;
  final ILiveHostContextParam.Builder builder;

  public InitRunnable(ILiveInitCallback liveInitCallback,
      ILiveHostContextParam.Builder builder, Application context, String appId, boolean runInLiveProcess) {
    this.liveInitCallback = liveInitCallback;
    this.builder = builder;
    this.context = context;
    this.appId = appId;
    this.runInLiveProcess = runInLiveProcess;
  }

  @Override public void run() {
    // The listener is registered before init starts, so it is already in place when
    // initLiveInPlugin runs.
    LivePluginHelper.addInitListener(liveInitCallback);
    if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
      // Collections.singletonMap is immutable, so it is copied into a HashMap.
      HashMap<String, String> extraMap = new HashMap<>(Collections.singletonMap("stop_applog_on_background", "1"));
      builder.addHostInitExtra(extraMap);
    }
    // The helper's shared callback instance is passed here, not liveInitCallback.
    LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
  }
}
