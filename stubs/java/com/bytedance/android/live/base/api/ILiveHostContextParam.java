// Stand-in for the live SDK's ILiveHostContextParam (com.bytedance.android.live.base.api), not that
// SDK's code: written from our caller (InitRunnable), with only the members it uses.
package com.bytedance.android.live.base.api;

import java.util.HashMap;
import java.util.Map;

public interface ILiveHostContextParam {

    class Builder {

        private final Map<String, String> hostInitExtra = new HashMap<>();

        public Builder addHostInitExtra(Map<String, String> extra) {
            hostInitExtra.putAll(extra);
            return this;
        }
    }
}
