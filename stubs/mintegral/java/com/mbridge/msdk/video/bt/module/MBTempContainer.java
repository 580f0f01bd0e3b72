// Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry here serves: an ad's web
// container, paused while the feedback alert shows.
package com.mbridge.msdk.video.bt.module;

import android.webkit.WebView;

public class MBTempContainer {
    WebView webView;

    public static String getTag() {
        return "MBTempContainer";
    }

    public void onPause() {
        if (webView != null) webView.onPause();
    }

    public void onResume() {
        if (webView != null) webView.onResume();
    }
}
