package me.dradalin.framework.util

import me.dradalin.framework.AppContext

/**
 * 渠道码
 * */
fun getChannelCode() = when (AppContext.application.packageName) {
    "com.caike.union" -> 1
    "com.caike.niudan" -> 2
    "com.caike.synthesis" -> 3
    "com.jqsj.xxsj" -> 4
    else -> 0
}
