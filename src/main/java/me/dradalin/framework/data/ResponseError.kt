/*
 * Error response record; any constructor argument left out defaults to zero or empty text.
 */
package me.dradalin.framework.data

data class ResponseError(
    val code: Int? = 0,
    var error: String? = "",
    var message: String = "",
    val errorCode: Int? = 0,
)
