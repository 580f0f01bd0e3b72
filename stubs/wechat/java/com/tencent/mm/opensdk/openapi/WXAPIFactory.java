// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry here serves. The
// WeChat app and its sign-in service are not rebuilt: an auth request is granted at once, on the
// main thread's next turn, with a fresh one-time code and the request's state.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return (req, handler) -> {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = 0;
            resp.code = UUID.randomUUID().toString().replace("-", "");
            resp.state = req.state;
            new Handler(Looper.getMainLooper()).post(() -> handler.onResp(resp));
            return true;
        };
    }
}
