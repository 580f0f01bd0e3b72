/*
 * Ties a prizeId to a list of WinUser entries; list and amount may be null.
 */
package me.dradalin.framework.data

data class WinningUser(val prizeId: String, val list: List<WinUser>?, val isSelf: Boolean, val prizeType: Int, val amount: String?)
