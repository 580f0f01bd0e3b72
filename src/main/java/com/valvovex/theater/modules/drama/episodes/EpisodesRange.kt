package com.valvovex.theater.modules.drama.episodes

/**
 * Pairs the text ep with isChoice, a var that changes in place.
 */
data class EpisodesRange(
    val ep: String,
    var isChoice: Boolean
)
