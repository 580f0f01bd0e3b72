package com.common.adlibrary.config

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo

/** The network and placement a splash load falls back on when the mediation config has none. */
object AdNetworkConfig {
    fun getNetworkRequestInfo(): GMNetworkRequestInfo = GMNetworkRequestInfo("pangle", "YOUR_TT_APP_ID", "YOUR_SPLASH_AD_UNIT_ID")
}
