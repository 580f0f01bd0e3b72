package me.dradalin.framework.data

/**
 * 普通返回
 */
data class ResponseMessage(
    var result: Boolean = false,
    var message: String = "",
)
