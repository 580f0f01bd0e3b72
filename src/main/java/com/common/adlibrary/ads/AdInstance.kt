/*
 * Pairs an ad's release callback with its activity for AdSdk.releaseAds.
 */
package com.common.adlibrary.ads

import android.app.Activity

class AdInstance {
    var callback: AdCallback? = null        // 释放Ad包装类资源
    var activity: Activity? = null             // 广告归属的Activity
}
