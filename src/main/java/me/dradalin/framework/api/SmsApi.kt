/*
 * Retrofit interface with one form-encoded POST that sends a login code to a phone number and
 * parses the reply as SmsCode.
 */
package me.dradalin.framework.api

import me.dradalin.framework.data.SmsCode

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SmsApi {

    /**
     * @param phone String 手机号
     */
    @FormUrlEncoded
    @POST("/api/sms/send/login/code")
    fun sendLoginCode(@Field("phone") phone: String): Call<SmsCode>
}
