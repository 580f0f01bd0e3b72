// Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry here serves: fires an event
// into an ad's web page as a JavaScript call.
package com.mbridge.msdk.mbjscommon.windvane;

import android.webkit.WebView;

public class WindVaneEventDispatcher {
    private static final WindVaneEventDispatcher INSTANCE = new WindVaneEventDispatcher();

    public static WindVaneEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void fireEvent(WebView webView, String event, String data) {
        if (webView != null) {
            webView.evaluateJavascript("javascript:window.WindVane&&window.WindVane.fireEvent('" + event + "','" + data + "');", null);
        }
    }
}
