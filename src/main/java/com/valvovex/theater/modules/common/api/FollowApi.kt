/*
 * Retrofit declarations for following dramas. Each method posts form-encoded fields and returns a
 * Call that has not been run, so callers such as CancelFollowDialog must enqueue or execute it
 * themselves.
 */
package com.valvovex.theater.modules.common.api

import com.valvovex.theater.modules.common.model.FollowDrama
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.data.ResponseMessage
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FollowApi {
    @FormUrlEncoded
    @POST("/api/drama/collect")
    fun collectDrama(
        @Field("dramaId") dramaId: Int,
        @Field("index") index: Int,
    ): Call<ResponseMessage>

    /**
     * Sends only dramaId; unlike collectDrama, no index is posted.
     */
    @FormUrlEncoded
    @POST("/api/drama/cancel/collect")
    fun cancelCollect(
        @Field("dramaId") dramaId: Int,
    ): Call<ResponseMessage>

    /**
     * Callers passing only page get up to 200 follows per request.
     */
    @FormUrlEncoded
    @POST("/api/drama/favorite")
    fun followDrama(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int = 200,
    ): Call<DataPage<FollowDrama>>
}
