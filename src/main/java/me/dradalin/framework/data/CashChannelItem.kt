package me.dradalin.framework.data

/**
 * isSelected is mutable and still takes part in equals and hashCode.
 */
data class CashChannelItem(//1微信；2，支付宝;

        val id: String,
        var isSelected: Boolean)
