/*
 * Represents a selectable cash channel; id "1" maps to the WeChat icon and name, and any other id
 * maps to Alipay.
 */
package me.dradalin.framework.data

import me.dradalin.framework.R

data class CashChannelItem(//1微信；2，支付宝;

        val id: String,
        var isSelected: Boolean)

fun CashChannelItem.icon(): Int = if (id == "1") R.mipmap.ic_wx_channel else R.mipmap.ic_ali_channel

fun CashChannelItem.name(): String = if (id == "1") "微信" else "支付宝"
