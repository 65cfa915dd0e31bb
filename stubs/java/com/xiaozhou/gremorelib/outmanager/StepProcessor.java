// Stand-in for the ad SDK's StepProcessor (com.xiaozhou.gremorelib), not that SDK's code: written
// from our callers (MyApp, the web page screen) with only the members they use. No ad is shown.
package com.xiaozhou.gremorelib.outmanager;

import android.app.Application;
import android.webkit.WebView;

import java.util.Map;

public final class StepProcessor {

    public static final String paramUmAppKey = "umAppKey";
    public static final String paramSolarEngineAppKey = "solarEngineAppKey";
    public static final String paramGreMoreAppId = "greMoreAppId";
    public static final String paramSplashId1 = "splashId1";
    public static final String paramSplashId2 = "splashId2";
    public static final String paramIntId1 = "intId1";
    public static final String paramIntId2 = "intId2";
    public static final String paramNativeId = "nativeId";
    public static final String paramRewardId = "rewardId";
    public static final String paramExpireTime = "expireTime";
    public static final String paramDebug = "debug";
    public static final String paramChannel = "channel";

    /** The config handed over at app start, kept as given (expireTime is a value held here, not checked). */
    private static Map<String, Object> config;

    private StepProcessor() {}

    public static void stepInAppCreate(Application application, Map<String, Object> config) {
        StepProcessor.config = config;
    }

    /** No ad step runs on the page. */
    public static void stepListenerWebPage(WebView webView) {
    }

    public static void stepWebPageEnd() {
    }
}
