/*
 * Holds one log record whose fields may all be null.
 */
package me.dradalin.framework.data

data class Log(
        val id: Int?,
        val amount: String?,
        val content: String?,
        val createdAt: String?
)
