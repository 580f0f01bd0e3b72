/*
 * Retrofit endpoints for account actions: saving a nickname as a form field, logging out, and two
 * account-removal calls. Every endpoint is a POST whose response body is read as Any.
 */
package com.valvovex.theater.modules.mine.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccountApi {

    @FormUrlEncoded
    @POST("/api/user/save/nickname")
    fun saveNickname(@Field("nickname") nickname: String): Call<Any>


    // 退出登陆
    @POST("/api/auth/out")
    fun logout(): Call<Any>

    @POST("/api/user/destroy/account")
    fun destroyAccount(): Call<Any>

    /**
     * 注销账号
     */
    @POST("/api/user/cancel/account")
    fun cancelAccount(): Call<Any>

}
