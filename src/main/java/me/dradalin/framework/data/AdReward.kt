/*
 * Gson model whose value field reads gCoins, remainNums or physical, whichever key is present.
 */
package me.dradalin.framework.data

import com.google.gson.annotations.SerializedName

class AdReward {
    var attrItemIds: List<Int>? = null
    var attr: String? = null


    @SerializedName(value = "gCoins", alternate = ["remainNums", "physical"])
    var value: String = ""

}
