/*
 * Immutable bundle of rule and guide texts, holding one non-null string for each named section.
 */
package me.dradalin.framework.data

data class Rules(
    val game: String,
    val lottery: String,
    val friends: String,
    val coins: String,
    val wish: String,
    val treasureRule: String,
    val treasureGuide: String,
    val vote: String,
    val seniorLottery: String,
)
