/*
 * Appends uid and version query parameters to every request URL by plain string concatenation.
 */
package me.dradalin.framework.network.interceptor

import me.dradalin.framework.AppContext
import me.dradalin.framework.UserData
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 添加全局请求参数
 */
class UrlParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()
        val uid = UserData.uid.value ?: ""
        val newUrl = buildString {
            append(url)
            append(
                if (url.contains("?")) {
                    "&uid=$uid"
                } else {
                    "?uid=$uid"
                }
            )
            append("&version=${AppContext.versionName}")
        }
        // 构建新请求
        val newRequest = request.newBuilder().url(newUrl).build()
        // 返回结果
        return chain.proceed(newRequest)
    }

}
