/*
 * Holds a selectable pay channel; extension helpers map its id to an icon and a label.
 */
package me.dradalin.framework.data

import me.dradalin.framework.R

data class PayChannelItem(val id: String,
                          var name: String,
                          var isSelected: Boolean,
                          val icon: String,
                          var iconRes: Int = R.mipmap.ic_amount_channel)

fun PayChannelItem.icon(): Int {
    /**
     * Any id other than "1" or "2" gets the same image as the iconRes default.
     */
    return if (id == "1") R.mipmap.ic_wx_channel else if (id == "2") R.mipmap.ic_ali_channel else R.mipmap.ic_amount_channel
}

fun PayChannelItem.name(): String {
    // Every id other than "1", unknown ones included, gets the second label.
    return if (id == "1") "微信" else "支付宝"
}
