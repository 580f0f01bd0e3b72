/*
 * Gson-mapped page of results with a next value and a hasMore flag.
 */
package me.dradalin.framework.data

import com.google.gson.annotations.SerializedName

open class DataPage<ItemType> {

    var next: Int = 0

    var hasMore: Boolean = false

    /**
     * Gson fills this from "list", "items" or "rewardList", whichever appears in the JSON.
     */
    @SerializedName(value = "list", alternate = ["items", "rewardList"])
    var list: List<ItemType> = listOf()
}
