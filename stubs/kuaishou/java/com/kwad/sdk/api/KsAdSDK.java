// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: its start-up,
// which answers success (the ad service is not rebuilt).
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static boolean init(Context context, SdkConfig config) {
        if (config.callback != null) {
            config.callback.onSuccess();
        }
        return true;
    }
}
