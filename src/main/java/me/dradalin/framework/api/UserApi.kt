/*
 * Retrofit interface for config init, user home info, the app upgrade check by channel, and a
 * generic POST to any path that returns the raw body.
 */
package me.dradalin.framework.api

import me.dradalin.framework.data.AppUpgrade
import me.dradalin.framework.data.ConfigInit
import me.dradalin.framework.data.UserInfo

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    @POST("/api/config/init")
    fun configInit(): Call<ConfigInit>


    /**
     * Retrofit leaves out a null field, so the default call sends no userId parameter.
     */
    @FormUrlEncoded
    @POST("/api/user/home")
    fun userInfo(@Field("userId") userId: String? = null): Call<UserInfo>


    /**
     * With encoded = true the path is inserted as given, so its slashes are not escaped.
     */
    @POST("{path}")
    fun postPath(@Path("path", encoded = true) path: String, @Body body: RequestBody): Call<ResponseBody>

    @FormUrlEncoded
    @POST("/api/config/app/upgrade")
    fun appUpgrade(@Field("channel") channel: String): Call<AppUpgrade>

}
