// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which no registry here serves: the
// fallback ad network and placement a splash load may use.
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {
    public final String networkName;
    public final String appId;
    public final String adUnitId;

    public GMNetworkRequestInfo(String networkName, String appId, String adUnitId) {
        this.networkName = networkName;
        this.appId = appId;
        this.adUnitId = adUnitId;
    }
}
