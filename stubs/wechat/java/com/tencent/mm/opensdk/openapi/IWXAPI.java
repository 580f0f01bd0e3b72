// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry here serves: sends a
// request to WeChat and hands its answer to the handler.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public interface IWXAPI {
    interface AuthHandler {
        void onResp(SendAuth.Resp resp);
    }

    boolean sendReq(SendAuth.Req req, AuthHandler handler);
}
