// Stand-in for the Pangle ad SDK's TTAdDislike (com.bytedance.sdk.openadsdk), not that SDK's code:
// written from our caller (AdEventDispatcher), with only the members it uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    /** The dislike dialog's events. */
    interface DislikeInteractionCallback {

        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
