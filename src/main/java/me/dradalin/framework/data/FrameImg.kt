package me.dradalin.framework.data

/**
 * 头像框
 */
data class FrameImg(val img: String?, val icon: String?)
