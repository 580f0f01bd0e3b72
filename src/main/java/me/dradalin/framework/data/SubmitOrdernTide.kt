package me.dradalin.framework.data

/**
 * Gives a non-null placeholder with blank strings and zero timeout and state.
 */
fun emptySubmitOrderTide() =
        SubmitOrderTide(orderNo = "", payAmount = "", payTimeOut = 0, state = 0)
