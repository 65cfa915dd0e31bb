// Stand-in for the sign-in SDK's WebViewActivity (com.baidu.oauth.sdkbqt.view), not that SDK's code:
// written from our caller (AdEventDispatcher's sign-in result), with only the members it uses.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;

/** The sign-in screen. */
public class WebViewActivity extends Activity {

    /** Set once a sign-in has succeeded. */
    public boolean f;
}
