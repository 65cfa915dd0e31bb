/*
 * Robolectric tests that feed the dispatcher SDK-style callbacks for each role it is built with,
 * then check the results it delivers. Results are SparseArrays collected through ResultCallback
 * lambdas. got receives what loaders report, and adGot receives what an ad's own callback gets
 * once a test attaches it. The helpers read the code entry of each result and check the error
 * shape, so most checks compare sequences of codes rather than whole maps.
 */
package ads.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bridge.ResultCallback;
import gdt.AdErrorInfo;
import gdt.AdSession;
import gdt.ExpressAdLoader;
import gdt.FeedNativeAd;
import gdt.FullscreenAdLoader;
import gdt.InterstitialAd;
import gdt.InterstitialAdLoader;
import gdt.NativeAdLoader;
import gdt.RewardVideoAd;
import gdt.RewardVideoAdLoader;
import gdt.SplashAdLoader;
import gdt.UnifiedNativeAd;
import oauth.OAuthResult;

/** Each ad role of the dispatcher, driven as the SDK calls it, down to the result maps. */
@RunWith(RobolectricTestRunner.class)
public class AdEventDispatcherTest {

    /**
     * Collects every result the loaders deliver, in delivery order.
     */
    private final List<SparseArray<Object>> got = new ArrayList<>();
    /**
     * A method reference, so any loader can report straight into got.
     */
    private final ResultCallback rec = got::add;
    /**
     * Receives events only after a test points an ad's callback here, which keeps load results
     * apart from per-ad events.
     */
    private final List<SparseArray<Object>> adGot = new ArrayList<>();
    /**
     * A single shared failure, so every error check expects its code 4001 and its message.
     */
    private final AdError error = new AdError(4001, "无广告");

    /**
     * Reduces results to their code entries for order checks; e.g. two loads give [60000, 60000].
     */
    private static List<Integer> codes(List<SparseArray<Object>> results) {
        List<Integer> codes = new ArrayList<>();
        // A result without the entry adds null to the list.
        for (SparseArray<Object> r : results) codes.add((Integer) r.get(-99999987));
        return codes;
    }

    /**
     * An error result carries 60001 as its code and, under 50006, an AdErrorInfo holding the SDK
     * error's code and message.
     */
    private static void assertError(SparseArray<Object> r, int code, String message) {
        assertEquals(60001, r.get(-99999987));
        AdErrorInfo info = (AdErrorInfo) r.get(50006);
        assertEquals(code, info.code);
        assertEquals(message, info.message);
    }

    /**
     * Checks that both loads report one shared session, which later carries the ad's own events.
     */
    @Test
    public void splashLoadsOneSessionThatCarriesClicksExposureAndDismissal() {
        SplashAdLoader loader = new SplashAdLoader("splash", rec);
        AdEventDispatcher d = new AdEventDispatcher(loader, 3);
        d.onADClicked();                       // before any load: no session, dropped
        // The load argument reappears under 50012 in the first result, as asserted below.
        d.onADLoaded(1234L);
        // A second load reuses the session rather than making a new one.
        d.onADLoaded(99L);
        assertEquals(List.of(60000, 60000), codes(got));
        AdSession session = (AdSession) got.get(0).get(50005);
        assertSame(loader.session, session);
        assertSame(session, got.get(1).get(50005));
        assertEquals(1234L, got.get(0).get(50012));

        // From here on, session events go to adGot, not to the loader's callback.
        session.callback = adGot::add;
        d.onADClicked();
        d.onADExposure();
        d.onADDismissed();
        assertEquals(List.of(60004, 60009, 60013), codes(adGot));
        // The click result carries Void.class under -99999985.
        assertEquals(Void.class, adGot.get(0).get(-99999985));

        // A failure after loading still reports to the loader's callback, as the third result.
        d.onNoAD(error);
        assertError(got.get(2), 4001, "无广告");
    }

    @Test
    public void rewardVideoLoadsCachesAndReportsItsPlayback() {
        RewardVideoAdLoader loader = new RewardVideoAdLoader("reward", rec);
        // Code 8 puts the dispatcher in the reward video role.
        AdEventDispatcher d = new AdEventDispatcher(loader, 8);
        // Load and cache both report the same ad object, which the later playback events use.
        d.onADLoad();
        d.onVideoCached();
        assertEquals(List.of(60000, 60003), codes(got));
        RewardVideoAd ad = (RewardVideoAd) got.get(0).get(50005);
        assertNotNull(ad);
        assertSame(ad, got.get(1).get(50005));

        ad.callback = adGot::add;
        Map<String, Object> reward = Map.of("transId", "t1");
        d.onADShow();
        d.onADClick();
        // The reward map is passed through unchanged, under 50010 of the third ad event.
        d.onReward(reward);
        d.onVideoComplete();
        d.onADClose();
        // Codes follow call order: show, click, reward, complete, close.
        assertEquals(List.of(60009, 60004, 60007, 60005, 60013), codes(adGot));
        assertSame(reward, adGot.get(2).get(50010));

        // A failure still goes to the loader's callback, after its two load results.
        d.onError(error);
        assertError(got.get(2), 4001, "无广告");
    }

    @Test
    public void interstitialAndFullscreenReportTheirOwnEvents() {
        InterstitialAdLoader inter = new InterstitialAdLoader("int", rec);
        // Code 6 is the interstitial role; opened and left-application calls do nothing in it.
        AdEventDispatcher di = new AdEventDispatcher(inter, 6);
        di.onADReceive();
        di.onVideoCached();
        assertEquals(List.of(60008, 60003), codes(got));
        // Receive and cache both report the loader's own ad object.
        assertSame(inter.ad, got.get(0).get(50005));
        assertSame(inter.ad, got.get(1).get(50005));
        inter.ad.callback = adGot::add;
        di.onADOpened();                       // ignored by interstitials
        di.onADLeftApplication();              // ignored by interstitials
        di.onADExposure();
        di.onADClicked();
        di.onADClosed();
        // Only exposure, click and close reached the ad, in call order.
        assertEquals(List.of(60009, 60004, 60013), codes(adGot));
        di.onNoAD(error);
        assertError(got.get(2), 4001, "无广告");

        // Both lists are reset, so the fullscreen part indexes from 0 again.
        got.clear();
        adGot.clear();
        FullscreenAdLoader full = new FullscreenAdLoader("full", rec);
        // Code 7 with a FullscreenAdLoader reuses InterstitialAd with the fullscreen type.
        AdEventDispatcher df = new AdEventDispatcher(full, 7);
        df.onADReceive();
        df.onVideoCached();                    // fullscreen ignores caching
        // A second receive reports again; full.ad is the object in the second result.
        df.onADReceive();
        assertEquals(List.of(60008, 60008), codes(got));
        InterstitialAd ad = full.ad;
        assertEquals(InterstitialAd.TYPE_FULLSCREEN, ad.type);
        assertSame(ad, got.get(1).get(50005));
        ad.callback = adGot::add;
        df.onADOpened();
        df.onADExposure();
        df.onADClicked();
        df.onADLeftApplication();
        df.onADClosed();
        // Unlike interstitials, fullscreen forwards opened and left-application too, in call
        // order.
        assertEquals(List.of(60011, 60009, 60004, 60012, 60013), codes(adGot));
        df.onNoAD(error);
        assertError(got.get(2), 4001, "无广告");
    }

    @Test
    public void nativeListsAreWrappedPerAdAndWrappersForwardClicksAndExposure() {
        // Empty anonymous subclasses stand in for SDK ad data; only their identity is checked.
        NativeUnifiedADData first = new NativeUnifiedADData() {};
        NativeUnifiedADData second = new NativeUnifiedADData() {};
        // A bare session whose callback is rec acts as the unified native loader under code 5.
        AdSession session = new AdSession("native", null);
        session.callback = rec;
        AdEventDispatcher unified = new AdEventDispatcher(session, 5);
        unified.onADLoaded((List) null);       // a null list delivers nothing
        unified.onADLoaded(List.of(first, second));
        // The wrapped ads come as a list under 50015 in the first result.
        List<?> ads = (List<?>) got.get(0).get(50015);
        UnifiedNativeAd one = (UnifiedNativeAd) ads.get(1);
        // Wrappers keep list order and the original data, and each one's listener points back at
        // that wrapper.
        assertSame(second, one.adData);
        assertSame(one, one.listener.ad);
        // A new wrapper starts out not shown.
        assertFalse(one.shown);
        // The session's failure becomes the second result.
        unified.onNoAD(error);

        // Code 9 with a NativeAdLoader wraps each ad as a FeedNativeAd.
        NativeAdLoader loader = new NativeAdLoader("feed", rec);
        AdEventDispatcher feed = new AdEventDispatcher(loader, 9);
        feed.onADLoaded(List.of(first));
        FeedNativeAd feedAd = (FeedNativeAd) ((List<?>) got.get(2).get(50015)).get(0);
        assertSame(first, feedAd.adData);
        assertSame(feedAd, feedAd.listener.ad);
        feed.onNoAD(error);
        // Load and failure codes alternate across the two loaders, results 0 to 3.
        assertEquals(List.of(60000, 60001, 60000, 60001), codes(got));
        assertError(got.get(3), 4001, "无广告");

        // Wrappers under codes 0 and 1 forward through mGMAd. A new dispatcher for every call
        // shows that the dispatcher keeps no state of its own here.
        NativeAdWrapper nativeWrapper = new NativeAdWrapper();
        UnifiedAdWrapper unifiedWrapper = new UnifiedAdWrapper();
        nativeWrapper.mGMAd = adGot::add;
        unifiedWrapper.mGMAd = adGot::add;
        new AdEventDispatcher(nativeWrapper, 0).onADClicked();
        new AdEventDispatcher(nativeWrapper, 0).onADExposed();
        new AdEventDispatcher(unifiedWrapper, 1).onADClicked();
        new AdEventDispatcher(unifiedWrapper, 1).onADExposed();
        // Each wrapper forwards a click then an exposure, as 1009 then 1008.
        assertEquals(List.of(1009, 1008, 1009, 1008), codes(adGot));
    }

    /** A banner whose price calls are recorded. */
    private static BannerAdBridge banner(BannerAdLoader loader, int ecpm, List<Object> prices) {
        // The subclass records setCpm and setCpmLevel calls in prices instead of acting on them.
        BannerAdBridge bridge = new BannerAdBridge(loader) {
            @Override public void setCpm(double cpm) { prices.add(cpm); }
            @Override public void setCpmLevel(String level) { prices.add(level); }
        };
        // The fake banner view fixes the ECPM and level the bridge reads.
        bridge.bannerView = new UnifiedBannerView() {
            @Override public int getECPM() { return ecpm; }
            @Override public String getECPMLevel() { return "A1"; }
        };
        return bridge;
    }

    /**
     * Checks that a banner reports its first result only, with the price its bidding mode calls
     * for.
     */
    @Test
    public void bannerReportsOnceWithThePriceOfItsBiddingMode() {
        List<Object> prices = new ArrayList<>();
        // The adapter flags pick the bidding mode: this loader reports prices by value, while
        // multi below reports them by level.
        BannerAdLoader client = new BannerAdLoader(new BannerAdLoader.Adapter(true, false, rec));
        // An ECPM of -1 is recorded as a price of 0.0, as asserted below.
        BannerAdBridge free = banner(client, -1, prices);
        AdEventDispatcher d = new AdEventDispatcher(free, 2);
        d.onADReceive();
        d.onADReceive();                       // one-shot: later results are ignored
        // A failure after a receive is ignored too, so it adds no error result.
        d.onNoAD(error);
        new AdEventDispatcher(banner(client, 150, prices), 2).onADReceive();
        BannerAdLoader multi = new BannerAdLoader(new BannerAdLoader.Adapter(false, true, rec));
        new AdEventDispatcher(banner(multi, 150, prices), 2).onADReceive();
        // Three receives on three bridges record three prices: -1 becomes 0.0, 150 stays 150.0,
        // and the level mode records only A1.
        assertEquals(List.of(0.0d, 150.0d, "A1"), prices);
        assertEquals(List.of(60000, 60000, 60000), codes(got));
        // The delivered ad is the bridge itself.
        assertSame(free, got.get(0).get(50005));

        BannerAdBridge failed = banner(client, 0, prices);
        // A null error gives code -1 with a fixed message. The one-shot state lives in the bridge,
        // so the later receive through a new dispatcher is ignored.
        new AdEventDispatcher(failed, 2).onNoAD(null);
        new AdEventDispatcher(failed, 2).onADReceive();
        // Only the error was added: three receives plus one error make four.
        assertEquals(4, got.size());
        assertError(got.get(3), -1, "位置错误");

        // Once the ad is loaded, its events go through mGMAd.
        free.mGMAd = adGot::add;
        d.onADExposure();
        d.onADClicked();
        d.onADClosed();
        d.onADLeftApplication();
        // Exposure, click, close and leaving map to 1008, 1009, 1014 and 1016, in call order.
        assertEquals(List.of(1008, 1009, 1014, 1016), codes(adGot));
    }

    @Test
    public void expressVideoDislikeAndDownloadDialog() {
        // Code 3 on an ExpressAdLoader reports video error and completion; code 4 below ignores
        // both.
        AdEventDispatcher express = new AdEventDispatcher(new ExpressAdLoader("express", rec), 3);
        express.onVideoError(null, error);
        express.onVideoComplete(null);
        AdEventDispatcher ignoring = new AdEventDispatcher(new ExpressAdLoader("express", rec), 4);
        ignoring.onVideoError(null, error);
        ignoring.onVideoComplete(null);
        // Only the code 3 calls produced results.
        assertEquals(List.of(60010, 60005), codes(got));
        // The SDK error's code is carried in the AdErrorInfo of the video error.
        assertEquals(4001, ((AdErrorInfo) got.get(0).get(50006)).code);

        // Each of the three dislike callbacks, under code 3 around a container, empties and hides
        // that container.
        for (int i = 0; i < 3; i++) {
            FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
            container.addView(new View(RuntimeEnvironment.getApplication()));
            AdEventDispatcher dislike = new AdEventDispatcher(container, 3);
            if (i == 0) dislike.onShow();
            else if (i == 1) dislike.onSelected(0, "不感兴趣", false);
            else dislike.onCancel();
            assertEquals(0, container.getChildCount());
            assertEquals(View.GONE, container.getVisibility());
        }

        // With a null callback in InitConfig, a button click delivers nothing.
        new AdEventDispatcher(new AdInitHelper(new AdInitHelper.InitConfig(null)), 3).onButtonClick(1);
        // With a callback set, a click reports 8212 and puts the button index under 8095.
        new AdEventDispatcher(new AdInitHelper(new AdInitHelper.InitConfig(adGot::add)), 3).onButtonClick(2);
        assertEquals(List.of(8212), codes(adGot));
        assertEquals(2, adGot.get(0).get(8095));
    }

    @Test
    public void signInEndsTheSignInScreenWithItsResult() throws Exception {
        // A created WebViewActivity acts as the sign-in screen; sign-in uses the dispatcher's
        // one-argument constructor.
        WebViewActivity ok = Robolectric.buildActivity(WebViewActivity.class).create().get();
        JSONObject json = new JSONObject().put("code", "c1");
        // Success finishes with result -1, RESULT_OK, and carries the result JSON's string form as
        // an extra.
        new AdEventDispatcher(ok).onSuccess(new OAuthResult(0, null, json));
        assertTrue(ok.f);
        assertTrue(ok.isFinishing());
        assertEquals(-1, shadowOf(ok).getResultCode());
        assertEquals(json.toString(), shadowOf(ok).getResultIntent().getStringExtra("extra_oauth_result_json"));

        WebViewActivity failed = Robolectric.buildActivity(WebViewActivity.class).create().get();
        // Failure finishes with 0, RESULT_CANCELED, and carries the code and message under the
        // same extra keys OAuthIntents.failure uses.
        new AdEventDispatcher(failed).onFailure(new OAuthResult(-2, "用户取消", null));
        assertFalse(failed.f);
        assertTrue(failed.isFinishing());
        assertEquals(0, shadowOf(failed).getResultCode());
        Intent result = shadowOf(failed).getResultIntent();
        assertEquals(-2, result.getIntExtra("extra_oauth_error_code", 0));
        assertEquals("用户取消", result.getStringExtra("extra_oauth_error_msg"));
    }
}
