@file:JvmName("ConfirmOrderItemKt")

package me.dradalin.framework.data

fun ConfirmOrderItem.totalGifts(): String{
    return (this.quantity * this.giveInfo.productBlankHand.toInt()).toString()
}
fun ConfirmOrderItem.totalPrint() : String{
    return (this.quantity * this.giveInfo.print).toString()
}

//首单折扣
fun ConfirmOrderItem.firstDiscountsDouble() : Double {
    // Null means no first-order discount and gives 0.0. A non-numeric string throws.
    return firstDiscounts?.toDouble() ?: "0".toDouble()
}
