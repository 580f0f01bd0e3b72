/*
 * Stamps every outgoing request with client, device and session headers before passing it on.
 * addHeader appends rather than replaces, so same-named headers already on the request are kept
 * alongside. The test-encrypt value written here is what EncryptInterceptor reads, so this
 * interceptor must run before it.
 */
package me.dradalin.framework.network.interceptor

import com.ta.utdid2.device.UTDevice
import me.dradalin.framework.AppConfig
import me.dradalin.framework.AppContext
import me.dradalin.framework.UserData
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor(private val userAgent: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // 1. User-Agent和渠道
        builder.addHeader("User-Agent", userAgent)
        builder.addHeader("Channel", AppContext.channel)
        // 2. 设备ID和用户信息
        if (UserData.privacyAgreed.value!!) {
            // The !! on privacyAgreed requires it to be set before any request; device identifiers
            // are sent only after agreement.
            val utdid = UTDevice.getUtdid(AppContext.application)
            builder.addHeader("DEVICEID", utdid)
            builder.addHeader("ANDROIDID", AppContext.safeDeviceId)
            builder.addHeader("oaid", AppContext.cachedValue)
        }
        // 3. 请求加密标记
        builder.addHeader("test-encrypt", AppConfig.encrypt.toString())
        // 4. 认证信息
        UserData.uid.value?.let {
            // uid and token are omitted entirely when absent, not sent empty.
            builder.addHeader("uid", it)
        }
        UserData.token.value?.let {
            builder.addHeader("token", it)
        }
        // 5. 构建并执行请求
        return chain.proceed(builder.build())
    }

}
