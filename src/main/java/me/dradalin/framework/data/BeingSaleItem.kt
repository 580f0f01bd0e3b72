/*
 * Models one listed print style and turns its numeric sale status into a badge drawable for
 * display.
 */
package me.dradalin.framework.data

import android.graphics.drawable.Drawable
import me.dradalin.framework.R
import me.dradalin.framework.extenstion.getDrawable2

data class BeingSaleItem(
        val coverImg: String?,//封面图
        val id: Int,          //id
        val income: String?,   //共计收益
        val printName: String?,//印花名称
        val saleNum: Int,      //销售数量
        val status: Int,       //0，已下架   1、在售  2、已售罄 审核失败
        val styleNo: String?,  //款号
        val productId: Int
)

/**
 * 1，在售，2，已售罄 0，已下架 ,3 审核失败
 */

val BeingSaleItem.statusImg: Drawable?
    get() = when (status) {
        /**
         * Status 0 yields no badge, so callers must accept null; any status other than 0, 1 or 2,
         * such as 3, falls to the audit-failed badge.
         */
        0 -> null
        1 -> R.mipmap.ic_in_sales.getDrawable2()
        2 -> R.mipmap.ic_sold_out.getDrawable2()
        else -> R.mipmap.ic_audit_failed.getDrawable2()
    }
