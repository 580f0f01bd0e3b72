package me.dradalin.framework.data

/**
 * This is a plain class rather than a data class, so it has no value equality and no copy().
 */
class ShareInfo constructor(
    val desc: String,
    val url: String,
    val winningNum: String,
    val platformWinningNum: String,
    val seniorTickets: String,
    val userNum: String,
    val picture: Picture,
)
