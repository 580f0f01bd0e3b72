/*
 * Share entry pairing a resource id and ShareInfo with a subtype id, plus mutable display state
 * set after construction.
 */
package me.dradalin.framework.data

import android.graphics.Bitmap
import ezy.ui.recycleview.item.SubtypeId

data class CommonShareItem(val resId: Int, val shareInfo: ShareInfo, override val subtypeId: Long) : SubtypeId {
    /**
     * Properties declared in the body are left out of the data class equals, hashCode and copy.
     */
    var qrBitmap: Bitmap? = null
    var isSelected: Boolean = false
    var user: UserInfo? = null
    var isAdjusted: Boolean = false
    var isStart: Boolean = false
    var isEnd: Boolean = false

    /**
     * 图片的链接
     */
    var imgUrl:String = ""
}
