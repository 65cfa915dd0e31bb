/*
 * Sets up the app when its process starts. Each store class gets its static SharedPreferences
 * handle pointing at its own private file, and the collected-field list is seeded once. Then a map
 * of IDs read from the library's string resources, plus three BuildConfig values, goes to
 * StepProcessor.stepInAppCreate. Last, an activity lifecycle listener is registered.
 */
package com.vellatra.zhangshangwordwendang;

import android.app.Application;

import com.vellatra.zhangshangwordwendang.data.model.CollectedField;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

import j2.CollectedStore;
import j2.DocumentStore;
import j2.FeedbackStore;

import i2.ActivityCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import util.ToastUtils;

public class MyApp extends Application {
    @Override
    public final void onCreate() {
        // Android requires the superclass call; skipping it makes the framework throw.
        super.onCreate();

        // 初始化 SP
        DocumentStore.prefs = getApplicationContext().getSharedPreferences("zswd_docs", MODE_PRIVATE);
        // Each store gets its own private file.
        ToastUtils.permsPrefs = getApplicationContext().getSharedPreferences("zswd_perms", MODE_PRIVATE);
        CollectedStore.prefs = getApplicationContext().getSharedPreferences("zswd_collected", MODE_PRIVATE);
        // Seed the default field list on first launch
        if (CollectedStore.prefs.getString("fields", null) == null) {
            ArrayList<CollectedField> list = CollectedStore.defaultFields();
            // apply() writes to disk asynchronously, but later getString calls on the same prefs
            // see the value at once.
            CollectedStore.prefs.edit().putString("fields", CollectedStore.gson.toJson(list)).apply();
        }
        FeedbackStore.prefs = getApplicationContext().getSharedPreferences("zswd_feedback", MODE_PRIVATE);

        // Keys are StepProcessor constants; values are resource strings except the Long expiry,
        // the Boolean debug flag and the channel name.
        Map<String, Object> config = new HashMap<>();
        config.put(StepProcessor.paramUmAppKey, getString(com.lezhi.gremoreadlib.R.string.um_app_key));
        config.put(StepProcessor.paramSolarEngineAppKey, getString(com.lezhi.gremoreadlib.R.string.solar_engine_app_id));
        config.put(StepProcessor.paramGreMoreAppId, getString(com.lezhi.gremoreadlib.R.string.gremore_app_id));
        config.put(StepProcessor.paramSplashId1, getString(com.lezhi.gremoreadlib.R.string.splash_code_id));
        config.put(StepProcessor.paramSplashId2, getString(com.lezhi.gremoreadlib.R.string.splash_code_2_id));
        config.put(StepProcessor.paramIntId1, getString(com.lezhi.gremoreadlib.R.string.interstitial_code_id));
        config.put(StepProcessor.paramIntId2, getString(com.lezhi.gremoreadlib.R.string.interstitial_code_2_id));
        config.put(StepProcessor.paramNativeId, getString(com.lezhi.gremoreadlib.R.string.native_code_id));
        config.put(StepProcessor.paramRewardId, getString(com.lezhi.gremoreadlib.R.string.reward_code_id));
        config.put(StepProcessor.paramExpireTime, BuildConfig.expireTime);
        config.put(StepProcessor.paramDebug, BuildConfig.DEBUG);
        config.put(StepProcessor.paramChannel, BuildConfig.adSparkChannel);

        // Runs after every store's prefs is assigned, so all four handles are set by the time the
        // library call starts.
        StepProcessor.stepInAppCreate(this, config);

        // 全局 Activity 生命周期监听
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }
}
