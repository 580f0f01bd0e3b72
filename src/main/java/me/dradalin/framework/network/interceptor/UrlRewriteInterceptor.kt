/*
 * Redirects a request by replacing a domain found in the RetrofitProvider.headers map with its
 * mapped value, and sends every other request unchanged.
 */
package me.dradalin.framework.network.interceptor

import me.dradalin.framework.network.RetrofitProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 按映射替换请求地址
 */
class UrlRewriteInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originUrl = request.url().toString()
        var targetDomain = ""
        for ((domain, path) in RetrofitProvider.headers) {
            if (originUrl.contains(domain)) {
                targetDomain = originUrl.replace(domain, path)
                break
            }
        }
        return if (targetDomain.isNotEmpty()) {
            // 构建新URL
            chain.proceed(
                request.newBuilder()
                    .url(targetDomain)
                    // 保持原始headers不变
                    .headers(request.headers())
                    .build()
            )
        } else {
            // 无需替换直接放行
            chain.proceed(request)
        }
    }

}
