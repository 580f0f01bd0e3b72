@file:JvmName("ConfirmOrderReqKt")

package me.dradalin.framework.data

/**
 * No items, isFromCart 1 and addressId "0". orderId, buyType and useScore keep their defaults.
 */
fun emptyConfirmOrderReq() = ConfirmOrderReq(emptyList(), 1, "0", "")
