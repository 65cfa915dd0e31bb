package ads.callback;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/** One banner load: its view, the loader it reports to, and whether the result was reported. */
public class BannerAdBridge extends MediationBaseAdBridge {

    public final BannerAdLoader loader;
    public UnifiedBannerView bannerView;
    /** Only the first of success or failure is reported. */
    public boolean resultNotified;

    public BannerAdBridge(BannerAdLoader loader) {
        this.loader = loader;
    }
}
