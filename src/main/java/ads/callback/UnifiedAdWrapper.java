package ads.callback;

/**
 * A unified native ad (dispatcher kind 1): its clicks (1009) and exposure (1008) go to the
 * mediation ad, as a native ad's do.
 */
public final class UnifiedAdWrapper extends NativeAdWrapper {
}
