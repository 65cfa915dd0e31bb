package ads.callback;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.comm.util.AdError;

import bridge.ResultCallback;
import gdt.AdErrorInfo;

/** Loads banners; each load's result goes through the adapter. */
public final class BannerAdLoader {

    public final Adapter adapter;

    public BannerAdLoader(Adapter adapter) {
        this.adapter = adapter;
    }

    /** The bidding mode of the banner slot and where its load results go. */
    public static final class Adapter {

        private final boolean clientBidding;
        private final boolean multiBidding;
        private final ResultCallback callback;

        public Adapter(boolean clientBidding, boolean multiBidding, ResultCallback callback) {
            this.clientBidding = clientBidding;
            this.multiBidding = multiBidding;
            this.callback = callback;
        }

        /** The banner's own eCPM is reported with the ad. */
        public boolean isClientBidding() {
            return clientBidding;
        }

        /** Only the banner's eCPM level is reported with the ad. */
        public boolean isMultiBidding() {
            return multiBidding;
        }

        /** A loaded banner (60000) with its bridge under 50005; gmAd is the bridge's mediation ad. */
        public void notifyAdSuccess(MediationBaseAdBridge ad, ResultCallback gmAd) {
            SparseArray<Object> result = new SparseArray<>();
            result.put(-99999987, 60000);
            result.put(-99999985, null);
            result.put(50005, ad);
            callback.apply(result);
        }

        /** A failed load (60001) with the code and message under 50006. */
        public void notifyAdFailed(int code, String message) {
            SparseArray<Object> result = new SparseArray<>();
            result.put(-99999987, 60001);
            result.put(-99999985, null);
            result.put(50006, new AdErrorInfo(new AdError(code, message)));
            callback.apply(result);
        }
    }
}
