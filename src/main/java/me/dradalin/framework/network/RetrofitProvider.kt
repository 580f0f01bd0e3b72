/*
 * Builds the app's Retrofit on an OkHttp client with 30-second timeouts and a 200 MiB disk cache
 * in the app cache directory. The client also gets the caller's tweaks, a fixed interceptor chain
 * and the login authenticator. Responses are decoded with the shared zero-defaulting Gson, against
 * AppContext.apiUrl.
 */
package me.dradalin.framework.network

import android.content.Context
import me.dradalin.framework.AppContext
import me.dradalin.framework.network.interceptor.EncryptInterceptor
import me.dradalin.framework.network.interceptor.HeaderInterceptor
import me.dradalin.framework.network.interceptor.NoOpInterceptor
import me.dradalin.framework.network.interceptor.ServerTimeInterceptor
import me.dradalin.framework.network.interceptor.UrlParamsInterceptor
import me.dradalin.framework.network.interceptor.UrlRewriteInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object RetrofitProvider {

    val headers = mutableMapOf<String, String>()

    /** 创建 Retrofit 实例 */
    fun createRetrofit(context: Context, rsaPublicKey: String, builder: OkHttpClient.Builder.() -> Unit): Retrofit {

        // The caller's block is applied before the fixed interceptors are added, so any
        // application interceptors it adds run ahead of them on each request.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .cache(Cache(File(context.cacheDir, "okhttp"), 200L * 1024 * 1024))
            .apply(builder)
            .addInterceptor(HeaderInterceptor(AppContext.userAgent))
            .addInterceptor(UrlRewriteInterceptor())
            .addInterceptor(ServerTimeInterceptor())
            .addInterceptor(UrlParamsInterceptor())
            .addInterceptor(EncryptInterceptor(rsaPublicKey))
            .addInterceptor(NoOpInterceptor())
            .authenticator(LoginAuthenticator())
            .build()

        // Retrofit rejects a base URL that cannot be parsed, or one whose path does not end with a
        // slash.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppContext.apiUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

}
