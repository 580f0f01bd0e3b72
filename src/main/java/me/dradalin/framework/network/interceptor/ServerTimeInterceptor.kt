/*
 * Corrects local time from the Date header of the fastest response seen so far, since the shortest
 * round trip gives the least skewed reading.
 */
package me.dradalin.framework.network.interceptor

import me.dradalin.framework.AppContext
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.HttpDate

/**
 * 服务器时间同步拦截器
 */
class ServerTimeInterceptor : Interceptor {
    private var minLatency = Long.MAX_VALUE
    override fun intercept(chain: Interceptor.Chain): Response {
        val before = System.nanoTime()
        val response = chain.proceed(chain.request())
        val after = System.nanoTime()
        val networkLatency = after - before
        // 计算最小网络延迟，取得最小值时，表示用时最短
        if (networkLatency < minLatency) {
            // 同步服务器时间
            val serverTime = response.headers()["Date"]?.let { HttpDate.parse(it) }
            // minLatency drops only when a Date header parses; e.g. replies of 120 ms then 80 ms
            // both update, a later 200 ms does not.
            serverTime?.let {
                AppContext.updateTimeOffset(it.time)
                minLatency = networkLatency
            }
        }
        return response
    }

}
