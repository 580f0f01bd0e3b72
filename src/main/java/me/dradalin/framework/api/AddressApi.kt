/*
 * Retrofit interface with one POST call that deletes a user address, passing its id as a query
 * parameter.
 */
package me.dradalin.framework.api

import me.dradalin.framework.data.ResponseMessage

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface AddressApi {

    @POST("/api/user/address/del")
    fun delete(@Query("addressId") addressId: String): Call<ResponseMessage>
}
