package ezy.sdk3rd.social.platforms

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import ezy.sdk3rd.social.sdk.IAuthorize

/**
 * WeChat sign-in: asks WeChat for an auth code with the user-info scope and hands on "code|<code>",
 * or "error|<errCode>" when WeChat refuses.
 */
class WeixinAuthorize(private val activity: Activity, private val appId: String) : IAuthorize {
    override fun authorize(callback: (String) -> Unit) {
        val api = WXAPIFactory.createWXAPI(activity, appId)
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = System.currentTimeMillis().toString()
        }
        api.sendReq(req) { resp ->
            callback(if (resp.errCode == 0 && resp.state == req.state) "code|${resp.code}" else "error|${resp.errCode}")
        }
    }
}
