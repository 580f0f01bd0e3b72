// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: its
// start-up, which answers success (the ad service is not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public interface TTAdManager {
        String getSDKVersion();
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return () -> "stand-in";
    }
}
