package ads.callback;

import bridge.ResultCallback;

/** Holds the SDK init config, whose init callback receives the download dialog's button clicks. */
public final class AdInitHelper {

    public final InitConfig initConfig;

    public AdInitHelper(InitConfig initConfig) {
        this.initConfig = initConfig;
    }

    public static final class InitConfig {

        private final ResultCallback initCallback;

        public InitConfig(ResultCallback initCallback) {
            this.initCallback = initCallback;
        }

        public ResultCallback getInitCallback() {
            return initCallback;
        }
    }
}
