// Stand-in for Tencent's GDT ad SDK (com.qq.e), which no registry here serves: its start-up (the ad
// service is not rebuilt).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
