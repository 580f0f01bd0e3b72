// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which no registry here serves: its
// start-up, which the ad loads wait for. The ad service is not rebuilt.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public class GMMediationAdSdk {
    private static volatile boolean initialized;

    public static void initialize(Context context, GMAdConfig config) {
        initialized = true;
    }

    public static boolean configLoadSuccess() {
        return initialized;
    }
}
