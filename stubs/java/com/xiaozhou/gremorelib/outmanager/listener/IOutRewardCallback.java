// Stand-in for the ad SDK's IOutRewardCallback (com.xiaozhou.gremorelib), not that SDK's code:
// written from our callers.
package com.xiaozhou.gremorelib.outmanager.listener;

public interface IOutRewardCallback {

    /** The reward request has ended; the caller goes on with what it gated. */
    void onRewardEnd();
}
