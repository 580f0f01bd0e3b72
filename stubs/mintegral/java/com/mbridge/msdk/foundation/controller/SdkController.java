// Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry here serves: holds the context
// the SDK was started with (none: the ad service is not rebuilt).
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class SdkController {
    private static final SdkController INSTANCE = new SdkController();
    private Context context;

    public static SdkController getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }
}
