package me.dradalin.framework.data

import androidx.annotation.ColorRes
import me.dradalin.framework.R
import me.dradalin.framework.util.getChannelCode

/**
 * Empty 默认样式
 */
data class EmptyItem(val message: String = if (getChannelCode() == 4) "什么都没有~" else "暂无数据",
                     val icon: Int = if (getChannelCode() == 4) R.mipmap.clear_empty else R.mipmap.ic_empty_data,
                     val textSize: Float = 16f,
                     @ColorRes val colorRes: Int = if (getChannelCode() == 4) R.color.textShallow else R.color.color_light_brown,
                     val isBold: Boolean = true,
                     var moreColor: Int = 0)
