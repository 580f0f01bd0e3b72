/*
 * Data holder for a numeric id with start and end times as strings.
 */
package me.dradalin.framework.data

data class ActivityScene(
    val id: Int,
    val startTime: String,
    val endTime: String
)
