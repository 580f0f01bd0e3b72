package com.valvovex.theater.modules.common.model

/**
 * One item of a followDrama page; every field but dramaId arrives as a string.
 */
data class FollowDrama(
    var coverImage: String,
    var dramaId: Long,
    var duration: String,
    var index: String,      //收藏的集数
    var title: String,
    var total: String,
)
