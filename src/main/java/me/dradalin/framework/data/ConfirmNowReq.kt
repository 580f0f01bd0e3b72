/*
 * Extensions on ConfirmOrderList that build an empty order and string totals for amount, gifts and
 * prints.
 */
package me.dradalin.framework.data

import java.math.BigDecimal
import java.text.DecimalFormat

fun emptyConfirmOrder(): ConfirmOrderList {
    return ConfirmOrderList("", "", "", "", "", 0, "", listOf(), 0, "0")
}

/**
 * BigDecimal addition keeps cents exact, and "#0.00" pads to two places, so 12.5 plus 3 gives
 * "15.50".
 */
fun ConfirmOrderList.realAmount(): String {
    val decimal = this.payAmount
        .toBigDecimal()
        .add(this.expressFee.toBigDecimal())
    return DecimalFormat("#0.00").format(decimal)
}

fun ConfirmOrderList.totalGifts(): String {
    // Item totals are summed as Int, so an empty items list gives "0".
    var total = 0
    items.forEach {
        total += it.totalGifts().toInt()
    }
    return "$total"
}

fun ConfirmOrderList.totalPrint(): String {
    var total = 0
    items.forEach {
        total +=  it.totalPrint().toInt()
    }
    return "$total"
}
