/*
 * Retrofit interface for three authentication POST endpoints. Each method returns an unexecuted
 * Call that the caller must execute or enqueue. The two login methods send form-encoded fields and
 * parse a LoginData reply.
 */
package com.valvovex.theater.modules.main.api

import com.valvovex.theater.modules.main.model.FqAuthResult
import com.valvovex.theater.modules.main.model.LoginData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {

    /**
     * Sends no parameters; the reply carries only a nullable token.
     */
    @POST("/api/user/fq/auth")
    fun fqAuth(): Call<FqAuthResult>

    @FormUrlEncoded
    @POST("/api/auth/wx")
    fun wxLogin(@Field("utdid") device: String, @Field("credential") credential: String): Call<LoginData>

    @FormUrlEncoded
    @POST("/api/auth/phone")
    fun phoneLogin(@Field("phone") phone: String, @Field("code") code: String): Call<LoginData>

}
