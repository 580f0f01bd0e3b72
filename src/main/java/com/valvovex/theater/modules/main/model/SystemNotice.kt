/*
 * Immutable notice model: an image URL, flags for showing the image and for closing, and a link.
 * toString lists all four fields.
 */
package com.valvovex.theater.modules.main.model

data class SystemNotice(
        /**
         * 公告图片地址
         */
        val pictureUrl: String,
        /**
         * 是否使用图片
         */
        val isPic: Boolean,
        /**
         * 是否关闭
         */
        val isClose: Boolean,
        /**
         * 链接地址
         */
        val url: String
) {

    override fun toString(): String {
        return "SystemNotice(pictureUrl=$pictureUrl, isPic=$isPic, isClose=$isClose, url=$url)"
    }
}
