/*
 * Generic response wrapper whose data field Gson fills from either the data or items key.
 */
package me.dradalin.framework.data

import com.google.gson.annotations.SerializedName

open class TestMessage<ItemType> {
    @SerializedName("data", alternate = ["items"])
    var data: ItemType? = null

    @SerializedName("errorCode")
    var errorCode = 0

    @SerializedName("api")
    var api: String = ""
}
