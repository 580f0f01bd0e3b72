/*
 * Generic results page with a has-more flag and a nullable next value.
 */
package me.dradalin.framework.data

import com.google.gson.annotations.SerializedName

open class CityDataPage<ItemType> {

    /**
     * Gson accepts either "list" or "items" as the JSON key for this field.
     */
    @SerializedName(value = "list", alternate = ["items"])
    var list: List<ItemType> = listOf()

    var hasMore: Boolean = false
    var next: String? = null
}
