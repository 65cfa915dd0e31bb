/*
 * Routes callbacks from several ad SDK listener interfaces, an OAuth result callback, a dislike
 * dialog callback and a few functional interfaces to the single object in target. In methods that
 * switch on it, the integer kind chooses which concrete type target is cast to. Many ad callbacks
 * pack an event code and payload into a SparseArray and pass it to a callback found on the target
 * loader or ad, or call a notify method on it. Methods with no switch assume one fixed target
 * type. apply is both an HTTP POST sender, which gzips a JSON body and reads back a wait time, and
 * a cursor reader that groups event metadata by id. execute either deletes old events or
 * reschedules backends that have stored events, and get builds a scheduling config per priority.
 */
package ads.callback;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;
import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xiaozhou.gremorelib.outmanager.listener.IOutRewardCallback;

import auth.AuthCallback;
import backend.BackendContext;
import bridge.BridgeArgs;
import config.ConfigValueBuilder;
import editor.HtmlResultCallback;
import encoding.JsonEncodingException;
import eventstore.ContextListMapper;
import eventstore.CursorFunction;
import eventstore.EventMetadata;
import eventstore.EventStore;
import factory.InstanceFactory;
import gdt.AdErrorInfo;
import gdt.AdSession;
import gdt.ExpressAdLoader;
import gdt.FeedNativeAd;
import gdt.FeedNativeAdListener;
import gdt.FullscreenAdLoader;
import gdt.InterstitialAd;
import gdt.InterstitialAdLoader;
import gdt.NativeAdLoader;
import gdt.RewardVideoAd;
import gdt.RewardVideoAdLoader;
import gdt.SplashAdLoader;
import gdt.UnifiedNativeAd;
import gdt.UnifiedNativeAdListener;
import inject.ValueProvider;
import json.JsonEncoderConfig;
import json.JsonEncoderContext;
import logs.LogResponse;
import model.Priority;
import oauth.AuthResult;
import oauth.OAuthIntents;
import oauth.OAuthResult;
import scheduling.JobFlag;
import scheduling.SchedulingConfig;
import scheduling.UploadInitializer;
import sync.GuardedTask;
import time.Clock;
import time.WallClock;
import transport.HttpRequest;
import transport.HttpResponse;
import transport.HttpTransport;
import util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// One shared callback object: "kind" selects which role "target" plays for each callback.
public final class AdEventDispatcher implements NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener, NativeExpressMediaListener, NativeADUnifiedListener, UnifiedInterstitialADListener, RewardVideoADListener, SplashADListener, AuthCallback, InstanceFactory, GuardedTask, CursorFunction, IOutRewardCallback, TTAdDislike.DislikeInteractionCallback {
    /**
     * Read by every switch below to pick the branch. It is public and not final, so it can change
     * after construction, and each value only works with a target of the type its branches cast
     * to. A mismatch surfaces as a ClassCastException at the first callback.
     */
    public int kind;
    /**
     * The object every callback acts on, cast without checks to whatever type the current method
     * and kind expect. Some branches also read it as a FrameLayout, a WebViewActivity, a Map or a
     * ValueProvider.
     */
    public final Object target;

    /**
     * Delegates with a Class object as target and kind 20. No switch below tests 20, so every
     * switching method takes its default branch for an instance built here.
     */
    public AdEventDispatcher() {
        this(MlKitComponentDiscoveryService.class, 20);
    }

    /**
     * The caller must pair kind with a matching target, for example kind 6 with an
     * InterstitialAdLoader or kind 2 with a BannerAdBridge. Nothing here validates the pair.
     */
    public AdEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Fixes kind at 12 for the OAuth callbacks. onSuccess and onFailure do not switch and always
     * cast target to WebViewActivity.
     */
    public AdEventDispatcher(WebViewActivity webViewActivity) {
        this.kind = 12;
        this.target = webViewActivity;
    }


    /**
     * Works for any kind but requires target to be a FrameLayout. onSelected and onCancel repeat
     * the same two steps.
     */
    @Override
    public final void onShow() {
        // Showing, choosing a reason in, or cancelling the dislike dialog all empty and hide the
        // container, so the ad is removed as soon as the dialog appears.
        FrameLayout frameLayout = (FrameLayout) this.target;
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * No-op for every kind. Render success and failure are not forwarded to any callback.
     */
    @Override
    public final void onRenderFail() {
    }

    @Override
    public final void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Passes the clicked dialog button index to the init callback of an AdInitHelper target. When
     * the config or its callback is missing, the click is dropped silently.
     */
    @Override
    public final void onButtonClick(int which) {
        AdInitHelper initHelper = (AdInitHelper) this.target;
        if (initHelper.initConfig == null || initHelper.initConfig.getInitCallback() == null) {
            return;
        }
        // The array carries the code 8212 set through putResult, plus the button index boxed as an
        // Integer under key 8095.
        SparseArray sparseArray = new SparseArray();
        BridgeArgs.putResult(8212, sparseArray, -99999987, -99999985, Void.class);
        sparseArray.put(8095, Integer.valueOf(which));
        initHelper.initConfig.getInitCallback().apply(sparseArray);
    }

    /**
     * Kind 4 ignores video errors. Every other kind treats target as an ExpressAdLoader.
     */
    @Override
    public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        switch (this.kind) {
            case 4:
                return;
            default:
                ToastUtils.logCall();
                ExpressAdLoader expressLoader = (ExpressAdLoader) this.target;
                if (expressLoader.callback != null) {
                    // Built by hand rather than through putResult: code 60010 under -99999987,
                    // Void.class under -99999985, and the SDK error wrapped in AdErrorInfo under
                    // 50006.
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorInfo(adError));
                    expressLoader.callback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    /**
     * All three arguments are ignored. Picking any reason just removes the ad container.
     */
    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        FrameLayout frameLayout = (FrameLayout) this.target;
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onADTick(long millisUntilFinished) {
    }

    /**
     * Three paths: kind 2 reports a banner to its adapter, kind 6 delivers an interstitial, and
     * any other kind delivers a fullscreen ad.
     */
    @Override
    public final void onADReceive() {
        switch (this.kind) {
            case 2:
                BannerAdBridge bannerBridge = (BannerAdBridge) this.target;
                // resultNotified is shared with the kind 2 branch of onNoAD. Whichever of the two
                // arrives first is reported to the adapter, and later calls of either return here.
                if (bannerBridge.resultNotified) {
                    return;
                }
                bannerBridge.resultNotified = true;
                BannerAdLoader bannerLoader = bannerBridge.loader;
                // A price is read only when the banner view exists. Without it, success is still
                // reported but no CPM is set.
                if (bannerBridge.bannerView != null) {
                    // Client bidding uses the numeric eCPM and clamps non-positive values to zero.
                    // For example, getECPM() returning 150 sets 150.0, while -1 or 0 sets 0.0.
                    // Multi-bidding passes the level instead, and an adapter using neither mode
                    // sets no price.
                    if (bannerLoader.adapter.isClientBidding()) {
                        int eCPM = bannerBridge.bannerView.getECPM();
                        bannerBridge.setCpm(eCPM > 0 ? (double) eCPM : 0.0d);
                    } else if (bannerLoader.adapter.isMultiBidding()) {
                        bannerBridge.setCpmLevel(bannerBridge.bannerView.getECPMLevel());
                    }
                }
                bannerLoader.adapter.notifyAdSuccess(bannerBridge, bannerBridge.mGMAd);
                return;
            case 6:
                ToastUtils.logCall();
                // prepareAd is called before interstitialLoader.ad is read into the array. The
                // load code 60008 goes out only when a loader callback exists; otherwise the event
                // is dropped without calling prepareAd.
                InterstitialAdLoader interstitialLoader = (InterstitialAdLoader) this.target;
                if (interstitialLoader.callback != null) {
                    interstitialLoader.prepareAd();
                    SparseArray interstitialResult = new SparseArray();
                    interstitialResult.put(-99999987, 60008);
                    interstitialResult.put(-99999985, null);
                    interstitialResult.put(50005, interstitialLoader.ad);
                    interstitialLoader.callback.apply(interstitialResult);
                    return;
                }
                return;
            // Default branch: target is a FullscreenAdLoader and the same code 60008 is delivered.
            default:
                ToastUtils.logCall();
                FullscreenAdLoader fullscreenLoader = (FullscreenAdLoader) this.target;
                if (fullscreenLoader.callback != null) {

                        // The ad wrapper is created lazily with the loader's ad source and the
                        // value 1. A second onADReceive reuses the same object instead of
                        // replacing it.
                        if (fullscreenLoader.ad == null) {
                            fullscreenLoader.ad = new InterstitialAd(fullscreenLoader.adSource, 1);
                        }

                    SparseArray fullscreenResult = new SparseArray();
                    fullscreenResult.put(-99999987, 60008);
                    fullscreenResult.put(-99999985, null);
                    fullscreenResult.put(50005, fullscreenLoader.ad);
                    fullscreenLoader.callback.apply(fullscreenResult);
                    return;
                }
                return;
        }
    }

    /**
     * Not switched on kind: only a RewardVideoAdLoader target works here. Delivers code 60001 with
     * the wrapped error under 50006, the same shape onNoAD uses for other loaders.
     */
    @Override
    public final void onError(AdError adError) {
        ToastUtils.logCall();
        RewardVideoAdLoader rewardLoader = (RewardVideoAdLoader) this.target;
        if (rewardLoader.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorInfo(adError));
            rewardLoader.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onADExpose() {
    }

    /**
     * The OAuth result's JSON is turned into a string with toString and returned to the caller
     * activity under the extra_oauth_result_json key.
     */
    @Override
    public final void onSuccess(AuthResult authResult) {
        OAuthResult result = (OAuthResult) authResult;
        Intent intent = new Intent();
        intent.putExtra("extra_oauth_result_json", result.resultJson.toString());
        WebViewActivity webViewActivity = (WebViewActivity) this.target;
        // The flag is set before setResult(RESULT_OK) and finish(), so it is already true while
        // the activity shuts down.
        webViewActivity.f = true;
        webViewActivity.setResult(Activity.RESULT_OK, intent);
        webViewActivity.finish();
    }

    /**
     * No-op for every kind. Load failures of these ad types arrive through onNoAD and onError
     * instead.
     */
    @Override
    public final void onADError(AdError adError) {
    }

    /**
     * Reward video click. Before the loader has created its ad, the click is dropped.
     */
    @Override
    public final void onADClick() {
        ToastUtils.logCall();
        RewardVideoAdLoader rewardLoader = (RewardVideoAdLoader) this.target;
        RewardVideoAd rewardAd = rewardLoader.ad;
        if (rewardAd != null) {
            rewardAd.notifyClicked();
        }
    }

    /**
     * Kinds 0 and 1 notify native ad wrappers directly; the other kinds forward through a callback
     * or a notify method. The default branch assumes a SplashAdLoader.
     */
    @Override
    public final void onADClicked() {
        switch (this.kind) {
            case 0:
                ((NativeAdWrapper) this.target).notifyOnClickAd();
                return;
            case 1:
                ((UnifiedAdWrapper) this.target).notifyOnClickAd();
                return;
            // For a banner, the click is forwarded through mGMAd with code 1009. Without mGMAd
            // nothing happens.
            case 2:
                BannerAdBridge bridge = (BannerAdBridge) this.target;
                if (bridge.mGMAd != null) {
                    SparseArray bannerResult = new SparseArray();
                    BridgeArgs.putResult(1009, bannerResult, -99999987, -99999985, Void.class);
                    bridge.mGMAd.apply(bannerResult);
                }
                return;
            case 6:
                ToastUtils.logCall();
                InterstitialAd interstitialAd = ((InterstitialAdLoader) this.target).ad;
                if (interstitialAd != null) {
                    interstitialAd.notifyClicked();
                }
                return;
            case 7:
                ToastUtils.logCall();
                InterstitialAd fullscreenAd = ((FullscreenAdLoader) this.target).ad;
                if (fullscreenAd != null) {
                    fullscreenAd.notifyClicked();
                }
                return;
            default:
                ToastUtils.logCall();
                // A splash click is forwarded only once a session exists. onADLoaded(long) creates
                // the session, so a click arriving before that is dropped.
                AdSession session = ((SplashAdLoader) this.target).session;
                if (session != null && session.callback != null) {
                    SparseArray splashResult = new SparseArray();
                    BridgeArgs.putResult(60004, splashResult, -99999987, -99999985, Void.class);
                    session.callback.apply(splashResult);
                }
                return;
        }
    }

    @Override
    public final void onFailure(AuthResult authResult) {
        OAuthResult failure = (OAuthResult) authResult;
        // Failure always returns RESULT_CANCELED, with the error code and message folded into the
        // intent.
        Intent intent = OAuthIntents.failure(failure.errorCode, failure.getErrorMessage());
        WebViewActivity webViewActivity = (WebViewActivity) this.target;
        webViewActivity.setResult(Activity.RESULT_CANCELED, intent);
        webViewActivity.finish();
    }

    /**
     * Kind 6 closes through notifyOpenedOrClosed, the method that onADOpened also calls for
     * fullscreen ads. The default fullscreen branch calls notifyClosed instead.
     */
    @Override
    public final void onADClosed() {
        switch (this.kind) {
            // Banner close is forwarded with code 1014 through mGMAd.
            case 2:
                BannerAdBridge bridge = (BannerAdBridge) this.target;
                if (bridge.mGMAd != null) {
                    SparseArray bannerResult = new SparseArray();
                    BridgeArgs.putResult(1014, bannerResult, -99999987, -99999985, Void.class);
                    bridge.mGMAd.apply(bannerResult);
                }
                return;
            case 6:
                ToastUtils.logCall();
                InterstitialAd interstitialAd = ((InterstitialAdLoader) this.target).ad;
                if (interstitialAd != null) {
                    interstitialAd.notifyOpenedOrClosed();
                    return;
                }
                return;
            default:
                ToastUtils.logCall();
                InterstitialAd fullscreenAd = ((FullscreenAdLoader) this.target).ad;
                if (fullscreenAd != null) {
                    fullscreenAd.notifyClosed();
                    return;
                }
                return;
        }
    }

    /**
     * Reward video close, forwarded only once the loader holds an ad.
     */
    @Override
    public final void onADClose() {
        ToastUtils.logCall();
        RewardVideoAd rewardAd = ((RewardVideoAdLoader) this.target).ad;
        if (rewardAd != null) {
            rewardAd.notifyClosed();
        }
    }

    @Override
    public final void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Kind 2 forwards code 1016, and kind 6 ignores the event. The default branch needs both a
     * fullscreen ad and its callback before sending code 60012.
     */
    @Override
    public final void onADLeftApplication() {
        switch (this.kind) {
            case 2:
                BannerAdBridge bridge = (BannerAdBridge) this.target;
                if (bridge.mGMAd != null) {
                    SparseArray bannerResult = new SparseArray();
                    BridgeArgs.putResult(1016, bannerResult, -99999987, -99999985, Void.class);
                    bridge.mGMAd.apply(bannerResult);
                    return;
                }
                return;
            case 6:
                return;
            default:
                ToastUtils.logCall();
                InterstitialAd fullscreenAd = ((FullscreenAdLoader) this.target).ad;
                if (fullscreenAd != null && fullscreenAd.callback != null) {
                    SparseArray fullscreenResult = new SparseArray();
                    BridgeArgs.putResult(60012, fullscreenResult, -99999987, -99999985, Void.class);
                    fullscreenAd.callback.apply(fullscreenResult);
                }
                return;
        }
    }

    /**
     * Kind 6 ignores opening. Every other kind treats target as a FullscreenAdLoader.
     */
    @Override
    public final void onADOpened() {
        switch (this.kind) {
            case 6:
                return;
            default:
                ToastUtils.logCall();
                InterstitialAd fullscreenAd = ((FullscreenAdLoader) this.target).ad;
                if (fullscreenAd != null) {
                    fullscreenAd.notifyOpenedOrClosed();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onRenderSuccess() {

    }

    /**
     * Reward video shown, forwarded to the ad's notifyShown once the ad exists.
     */
    @Override
    public final void onADShow() {
        ToastUtils.logCall();
        RewardVideoAd rewardAd = ((RewardVideoAdLoader) this.target).ad;
        if (rewardAd != null) {
            rewardAd.notifyShown();
        }
    }

    @Override
    public final void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onCancel() {
        FrameLayout frameLayout = (FrameLayout) this.target;
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * The SDK's reward map is passed on unchanged under key 50010 beside code 60007. A reward that
     * arrives before the ad or its callback exists is dropped.
     */
    @Override
    public final void onReward(Map map) {
        ToastUtils.logCall();
        RewardVideoAd rewardAd = ((RewardVideoAdLoader) this.target).ad;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray sparseArray = new SparseArray();
            BridgeArgs.putResult(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);
            rewardAd.callback.apply(sparseArray);
        }
    }

    /**
     * The no-argument overload belongs to the reward listener. The overload taking a
     * NativeExpressADView serves express ads.
     */
    @Override
    public final void onVideoComplete() {
        ToastUtils.logCall();
        RewardVideoAd rewardAd = ((RewardVideoAdLoader) this.target).ad;
        if (rewardAd != null) {
            rewardAd.notifyVideoComplete();
        }
    }

    /**
     * Express video completion sends code 60005 through the loader callback. Kind 4 ignores it, as
     * it does video errors.
     */
    @Override
    public final void onVideoComplete(NativeExpressADView nativeExpressADView) {
        switch (this.kind) {
            case 4:
                return;
            default:
                ToastUtils.logCall();
                ExpressAdLoader expressLoader = (ExpressAdLoader) this.target;
                if (expressLoader.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    BridgeArgs.putResult(60005, sparseArray, -99999987, -99999985, Void.class);
                    expressLoader.callback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    /**
     * Splash load: the session is created on the first load and reused afterwards. Both the
     * session (under 50005) and the SDK's expireTime (under 50012) go to the loader callback with
     * code 60000.
     */
    @Override
    public final void onADLoaded(long expireTime) {
        ToastUtils.logCall();
        SplashAdLoader splashLoader = (SplashAdLoader) this.target;
        if (splashLoader.callback != null) {
            if (splashLoader.session == null) {
                splashLoader.session = new AdSession(splashLoader.adSource, splashLoader);
            }
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, splashLoader.session);
            sparseArray.put(50012, expireTime);
            splashLoader.callback.apply(sparseArray);
        }
    }

    /**
     * Kind 5 delivers to an AdSession callback, and any other kind to a NativeAdLoader callback.
     * Both wrap each SDK item in a fresh wrapper whose listener is bound to that wrapper and whose
     * shown flag starts false. A null list delivers nothing, while an empty list delivers an empty
     * ArrayList.
     */
    @Override
    public final void onADLoaded(List<NativeUnifiedADData> list) {
        switch (this.kind) {
            case 5:
                ToastUtils.logCall();
                AdSession session = (AdSession) this.target;
                if (session.callback != null && list != null) {
                    SparseArray sessionResult = new SparseArray();
                    sessionResult.put(-99999987, 60000);
                    sessionResult.put(-99999985, null);
                    // Sized to the input, and the wrappers keep the SDK's order. For example, two
                    // data items become two UnifiedNativeAd entries under key 50015.
                    ArrayList nativeAds = new ArrayList(list.size());
                    Iterator<NativeUnifiedADData> adDataIt = list.iterator();

                    while (adDataIt.hasNext()) {
                        UnifiedNativeAd nativeAd = new UnifiedNativeAd();
                        nativeAd.shown = false;
                        nativeAd.listener = new UnifiedNativeAdListener(nativeAd);
                        nativeAd.adData = adDataIt.next();
                        nativeAds.add(nativeAd);
                    }

                    sessionResult.put(50015, nativeAds);
                    session.callback.apply(sessionResult);
                    return;
                }
                return;
            default:
                ToastUtils.logCall();
                NativeAdLoader nativeLoader = (NativeAdLoader) this.target;
                if (nativeLoader.callback != null && list != null) {
                    SparseArray feedResult = new SparseArray();
                    ArrayList feedAds = new ArrayList(list.size());
                    Iterator<NativeUnifiedADData> feedDataIt = list.iterator();

                    while (feedDataIt.hasNext()) {
                        FeedNativeAd feedAd = new FeedNativeAd();
                        feedAd.shown = false;
                        feedAd.listener = new FeedNativeAdListener(feedAd);
                        feedAd.adData = feedDataIt.next();
                        feedAds.add(feedAd);
                    }
                    // The keys are put in a different order than in the kind 5 branch. SparseArray
                    // is keyed, so the result the callback sees is the same.
                    feedResult.put(50015, feedAds);
                    feedResult.put(-99999987, 60000);
                    feedResult.put(-99999985, null);
                    nativeLoader.callback.apply(feedResult);
                    return;
                }
                return;
        }
    }

    /**
     * Because of type erasure, the cast to T does nothing at run time, so a checked Throwable is
     * thrown without being declared. The RuntimeException return type is never produced; it only
     * lets callers write throw sneakyRethrow(t) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * No-op for every kind.
     */
    @Override
    public final void onADPresent() {
    }

    /**
     * Asks the editor's WebView to run getHTML(). evaluateJavascript returns at once, and the HTML
     * string arrives later on HtmlResultCallback, built with the activity and a null second
     * argument.
     */
    @Override
    public final void onRewardEnd() {
        WordEditorActivity wordEditorActivity = (WordEditorActivity) this.target;
        wordEditorActivity.binding.webView.evaluateJavascript("getHTML()", new HtmlResultCallback(wordEditorActivity, null));
    }

    /**
     * Target must be a JsonEncoderConfig. Each call builds a new encoder context from the config's
     * object encoders, value encoders, fallback encoder and null-skipping flag, so calls share no
     * encoding state.
     */
    public final void writeJson(Writer writer, Object obj) throws IOException {
        JsonEncoderConfig encoderConfig = (JsonEncoderConfig) this.target;
        JsonEncoderContext encoderContext = new JsonEncoderContext(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
        // close finishes the encoding. The flush afterwards pushes any characters still held by
        // buffering writers, such as the BufferedWriter that apply passes, down to the underlying
        // stream. Without it, apply's gzip stream could be closed before the JSON bytes reach it.
        encoderContext.add(obj);
        encoderContext.close();
        encoderContext.writer.flush();
    }

    /**
     * Kind 6 reports a cached interstitial and kind 7 ignores the event. Any other kind reports a
     * cached reward video. Both reporting paths call prepareAd before reading the ad and send code
     * 60003.
     */
    @Override
    public final void onVideoCached() {
        switch (this.kind) {
            case 6:
                ToastUtils.logCall();
                InterstitialAdLoader interstitialLoader = (InterstitialAdLoader) this.target;
                if (interstitialLoader.callback != null) {
                    interstitialLoader.prepareAd();
                    SparseArray interstitialResult = new SparseArray();
                    interstitialResult.put(-99999987, 60003);
                    interstitialResult.put(-99999985, null);
                    interstitialResult.put(50005, interstitialLoader.ad);
                    interstitialLoader.callback.apply(interstitialResult);
                    return;
                }
                return;
            case 7:
                return;
            default:
                ToastUtils.logCall();
                RewardVideoAdLoader rewardLoader = (RewardVideoAdLoader) this.target;
                if (rewardLoader.callback != null) {
                    rewardLoader.prepareAd();
                    SparseArray rewardResult = new SparseArray();
                    rewardResult.put(-99999987, 60003);
                    rewardResult.put(-99999985, null);
                    rewardResult.put(50005, rewardLoader.ad);
                    rewardLoader.callback.apply(rewardResult);
                    return;
                }
                return;
        }
    }

    /**
     * Splash dismissal sends code 60013, but only after a session and its callback both exist.
     */
    @Override
    public final void onADDismissed() {
        ToastUtils.logCall();
        AdSession session = ((SplashAdLoader) this.target).session;
        if (session != null) {
            if (session.callback != null) {
                SparseArray sparseArray = new SparseArray();
                BridgeArgs.putResult(60013, sparseArray, -99999987, -99999985, Void.class);
                session.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
    }

    /**
     * Reward video load: the same shape as the cached path of onVideoCached, but it sends code
     * 60000 instead of 60003. prepareAd runs on both events.
     */
    @Override
    public final void onADLoad() {
        ToastUtils.logCall();
        RewardVideoAdLoader rewardLoader = (RewardVideoAdLoader) this.target;
        if (rewardLoader.callback != null) {
            rewardLoader.prepareAd();
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, rewardLoader.ad);
            rewardLoader.callback.apply(sparseArray);
        }
    }

    /**
     * No-op for every kind.
     */
    @Override
    public final void onADStatusChanged() {
    }

    /**
     * Kind 0 notifies a NativeAdWrapper; any other kind casts target to UnifiedAdWrapper. This
     * differs from onADClicked, which also handles kinds 2, 6 and 7.
     */
    @Override
    public final void onADExposed() {
        switch (this.kind) {
            case 0:
                ((NativeAdWrapper) this.target).notifyOnShowAd();
                return;
            default:
                ((UnifiedAdWrapper) this.target).notifyOnShowAd();
                return;
        }
    }

    /**
     * Exposure goes to banners (code 1008), interstitials, fullscreen ads or, by default, the
     * splash session (code 60009). Each is skipped while the ad or its callback is still missing.
     */
    @Override
    public final void onADExposure() {
        switch (this.kind) {
            case 2:
                BannerAdBridge bridge = (BannerAdBridge) this.target;
                if (bridge.mGMAd != null) {
                    SparseArray bannerResult = new SparseArray();
                    BridgeArgs.putResult(1008, bannerResult, -99999987, -99999985, Void.class);
                    bridge.mGMAd.apply(bannerResult);
                }
                return;
            case 6:
                ToastUtils.logCall();
                InterstitialAd interstitialAd = ((InterstitialAdLoader) this.target).ad;
                if (interstitialAd != null) {
                    interstitialAd.notifyShown();
                }
                return;
            case 7:
                ToastUtils.logCall();
                InterstitialAd fullscreenAd = ((FullscreenAdLoader) this.target).ad;
                if (fullscreenAd != null) {
                    fullscreenAd.notifyShown();
                }
                return;
            default:
                ToastUtils.logCall();
                AdSession session = ((SplashAdLoader) this.target).session;
                if (session != null && session.callback != null) {
                    SparseArray splashResult = new SparseArray();
                    BridgeArgs.putResult(60009, splashResult, -99999987, -99999985, Void.class);
                    session.callback.apply(splashResult);
                }
                return;
        }
    }

    /**
     * Load failure fans out by kind to a banner adapter, a native AdSession, an interstitial
     * loader, a fullscreen loader, a native loader's static helper or, by default, a splash
     * loader.
     */
    @Override
    public final void onNoAD(AdError adError) {
        switch (this.kind) {
            case 2:
                BannerAdBridge bannerBridge = (BannerAdBridge) this.target;
                if (bannerBridge.resultNotified) {
                    return;
                }
                bannerBridge.resultNotified = true;
                // A null adError is reported as code -1 with a fixed fallback message. Otherwise
                // the SDK's own code and message are passed on.
                bannerBridge.loader.adapter.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                return;
            // Kind 5 and the loader branches send code 60001 with the error wrapped under 50006.
            // The wrapper is built even when adError is null.
            case 5:
                ToastUtils.logCall();
                AdSession session = (AdSession) this.target;
                if (session.callback != null) {
                    SparseArray sessionResult = new SparseArray();
                    sessionResult.put(-99999987, 60001);
                    sessionResult.put(-99999985, null);
                    sessionResult.put(50006, new AdErrorInfo(adError));
                    session.callback.apply(sessionResult);
                    return;
                }
                return;
            case 6:
                ToastUtils.logCall();
                InterstitialAdLoader interstitialLoader = (InterstitialAdLoader) this.target;
                if (interstitialLoader.callback != null) {
                    SparseArray interstitialResult = new SparseArray();
                    interstitialResult.put(-99999987, 60001);
                    interstitialResult.put(-99999985, null);
                    interstitialResult.put(50006, new AdErrorInfo(adError));
                    interstitialLoader.callback.apply(interstitialResult);
                    return;
                }
                return;
            case 7:
                ToastUtils.logCall();
                FullscreenAdLoader fullscreenLoader = (FullscreenAdLoader) this.target;
                if (fullscreenLoader.callback != null) {
                    SparseArray fullscreenResult = new SparseArray();
                    fullscreenResult.put(-99999987, 60001);
                    fullscreenResult.put(-99999985, null);
                    fullscreenResult.put(50006, new AdErrorInfo(adError));
                    fullscreenLoader.callback.apply(fullscreenResult);
                    return;
                }
                return;
            // Kind 9 hands the loader and error to a static helper on NativeAdLoader instead of
            // building the array here.
            case 9:
                ToastUtils.logCall();
                NativeAdLoader.notifyNoAd((NativeAdLoader) this.target, adError);
                return;
            default:
                ToastUtils.logCall();
                SplashAdLoader splashLoader = (SplashAdLoader) this.target;
                if (splashLoader.callback != null) {
                    SparseArray splashResult = new SparseArray();
                    splashResult.put(-99999987, 60001);
                    splashResult.put(-99999985, null);
                    splashResult.put(50006, new AdErrorInfo(adError));
                    splashLoader.callback.apply(splashResult);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 13 performs one HTTP POST of request.body and returns an HttpResponse. Any other kind
     * reads an event metadata cursor into a Map target and returns null. The outer catch rethrows
     * everything unchecked, so IOExceptions from reading the response still escape even though
     * apply declares none.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            HttpResponse response;
            switch (this.kind) {
                case 13:
                    HttpTransport transport = (HttpTransport) this.target;
                    HttpRequest request = (HttpRequest) obj;
                    // The connection comes from the request's own URL. Opening it does not connect
                    // yet; that happens when the output stream is requested.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the transport. setDoOutput must be true before getOutputStream, or the body
                    // cannot be written.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(transport.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // With redirects off, 301, 302 and 307 come back as status codes. The Location
                    // header is then handed to the caller instead of being followed.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
                    // The gzip headers describe the body written below and allow a gzipped reply,
                    // which is unpacked further down only when the server marks it so.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when the request carries a key.
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Nested try blocks close the gzip stream and then the raw stream on any
                    // failure, ignoring close errors so the original exception is rethrown. The
                    // gzip close on success is what writes the gzip trailer.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                transport.jsonEncoder.writeJson(new BufferedWriter(new OutputStreamWriter(gzipOutputStream)), request.body);
                            } catch (Throwable t) {
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable ignored) {
                                }
                                throw t;
                            }
                            gzipOutputStream.close();
                        } catch (Throwable t) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            throw t;
                        }
                        outputStream.close();
                    } catch (ConnectException | UnknownHostException e) {
                        return new HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
                    } catch (JsonEncodingException | IOException e) {
                        return new HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
                    }
                    // The status is read only after the body has been written and closed. For
                    // example, a 302 returns the code with the Location header parsed as a URL and
                    // a wait of 0.
                    int responseCode = httpURLConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
                        String location = httpURLConnection.getHeaderField("Location");
                        return new HttpResponse(responseCode, new URL(location), 0L);
                    } else if (responseCode != HttpURLConnection.HTTP_OK) {
                        return new HttpResponse(responseCode, null, 0L);
                    } else {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        try {
                            InputStream responseStream = inputStream;
                            // The reply is unpacked only when Content-Encoding is exactly gzip.
                            // Any other value is parsed as plain text.
                            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                                responseStream = new GZIPInputStream(inputStream);
                            }
                            try {
                                // Only waitMillis is kept from the parsed log response. It becomes
                                // the HttpResponse's third value with status 200.
                                long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                                response = new HttpResponse(responseCode, null, waitMillis);
                            } catch (Throwable t) {
                                if (responseStream != null) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                throw t;
                            }
                            if (responseStream != null) {
                                responseStream.close();
                            }
                        } catch (Throwable t) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            throw t;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    }
                // target is a Map from a Long id to a Set of EventMetadata, filled in place.
                // Column 0 is the id, and columns 1 and 2 are the two strings of each metadata
                // entry.
                default:
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long id is boxed to Long for the lookup, so the map's keys must be
                        // Long. The first row for an id creates its set, and later rows add to it.
                        // For example, rows (5,a,b) and (5,c,d) end as one key, 5, with two
                        // entries.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
            }
        } catch (Throwable t) {
            throw sneakyRethrow(t);
        }
    }

    /**
     * target must be a ValueProvider whose value is a Clock. Each of three priorities gets a
     * config with a delta and a maximum delay in milliseconds, built through a ConfigValueBuilder.
     */
    @Override
    public final SchedulingConfig get() {
        Clock clock = (Clock) ((ValueProvider) this.target).get();
        HashMap configs = new HashMap();
        Priority defaultPriority = Priority.DEFAULT;
        ConfigValueBuilder defaultBuilder = new ConfigValueBuilder(4);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        // DEFAULT: 30000 ms (30 s) delta, 86400000 ms (24 h) maximum delay and no flags.
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxAllowedDelay = 86400000L;
        configs.put(defaultPriority, defaultBuilder.build());
        Priority highestPriority = Priority.HIGHEST;
        ConfigValueBuilder highestBuilder = new ConfigValueBuilder(4);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = highestFlags;
        // HIGHEST: 1000 ms delta with the same 24 h maximum.
        highestBuilder.delta = 1000L;
        highestBuilder.maxAllowedDelay = 86400000L;
        configs.put(highestPriority, highestBuilder.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        ConfigValueBuilder veryLowBuilder = new ConfigValueBuilder(4);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = veryLowFlags;
        // VERY_LOW: both delta and maximum are 24 h. Its flags, first set empty, are then replaced
        // with unmetered network plus device idle, so only the second set takes effect.
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxAllowedDelay = 86400000L;
        Set unmeteredIdleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(JobFlag.NETWORK_UNMETERED, JobFlag.DEVICE_IDLE)));
        if (unmeteredIdleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = unmeteredIdleFlags;
        configs.put(veryLowPriority, veryLowBuilder.build());
        // Clock is checked first: a null clock throws NullPointerException even if the map is
        // complete. Then the three configured keys must cover every Priority constant. If Priority
        // had a fourth constant, 3 < 4 and the config is rejected.
        if (clock != null) {
            if (configs.keySet().size() >= Priority.values().length) {
                return new SchedulingConfig(clock, configs);
            }
            throw new IllegalStateException("Not all priorities have been configured");
        }
        throw new NullPointerException("missing required property: clock");
    }

    /**
     * Kind 15 deletes expired events and returns the boxed deleted-row count. Any other kind
     * treats target as an UploadInitializer and schedules backend contexts, returning null.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 15:
                EventStore eventStore = (EventStore) this.target;
                // The cutoff is the current wall time minus the configured cleanup age. For
                // example, a time of 1,000,000 with an age of 600,000 deletes rows whose
                // timestamp_ms is below 400,000.
                long cutoff = ((WallClock) eventStore.wallClock).getTime() - eventStore.config.cleanUpAgeMs;
                SQLiteDatabase db = eventStore.getDatabase();
                // The delete runs in a transaction. endTransaction in finally commits only if
                // setTransactionSuccessful was reached; an exception from delete rolls back and
                // propagates.
                db.beginTransaction();
                Integer deleted;
                try {
                    deleted = Integer.valueOf(db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)}));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return deleted;
            default:
                UploadInitializer initializer = (UploadInitializer) this.target;
                SQLiteDatabase database = ((EventStore) initializer.eventStore).getDatabase();
                database.beginTransaction();
                List contexts;
                try {
                    // The join keeps only contexts that have at least one stored event, and
                    // distinct drops repeats. For example, a context with three events appears
                    // once, and a context with none does not appear. ContextListMapper turns the
                    // rows into the list.
                    contexts = (List) EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), ContextListMapper.INSTANCE);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling happens after the read transaction has ended. Each context is passed
                // with the fixed arguments 1 and false.
                Iterator it = contexts.iterator();

                while (it.hasNext()) {
                    initializer.scheduler.schedule((BackendContext) it.next(), 1, false);
                }
                return null;
        }
    }
}
