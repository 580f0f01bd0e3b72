@file:JvmName("BeingSaleItemKt")

package me.dradalin.framework.data

import android.graphics.drawable.Drawable

import me.dradalin.framework.R
import me.dradalin.framework.extenstion.getDrawable2

/**
 * 1，在售，2，已售罄 0，已下架 ,3 审核失败
 */

val BeingSaleItem.statusImg: Drawable?
    get() = when (status) {
        // Status 0 shows no badge; any value other than 0, 1 or 2, including 3, shows the
        // audit-failed image.
        0 -> null
        1 -> R.mipmap.ic_in_sales.getDrawable2()
        2 -> R.mipmap.ic_sold_out.getDrawable2()
        else -> R.mipmap.ic_audit_failed.getDrawable2()
    }
