/*
 * Passes each request to the next interceptor unchanged and returns its response.
 */
package me.dradalin.framework.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 什么都不做的拦截器
 */
class NoOpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
