package me.dradalin.framework.extenstion

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.Toast
import androidx.core.content.ContextCompat
import ezy.handy.extension.dp
import me.jessyan.autosize.utils.ScreenUtils
import me.dradalin.framework.AppContext

/**
 * The receiver is a color resource id, not a color value.
 */
val Int.color: Int
    get() = ContextCompat.getColor(AppContext.application, this)

fun getString(id: Int): String {
    return AppContext.application.resources.getString(id)
}

val Float.px: Int
    get() = AppContext.application.dp(this)

/**
 * Only showToast assigns this, so it holds the most recent toast.
 */
var currentToast: Toast? = null
    private set

/**
 * 显示Toast,
 *
 * @param s String
 */
fun showToast(s: String, duration: Int = Toast.LENGTH_SHORT, gravity: Int? = Gravity.CENTER) {
    // Cancels the previous toast so new messages replace it instead of queuing behind it.
    currentToast?.cancel()
    currentToast = Toast.makeText(AppContext.application, s, duration)
    // A null gravity keeps the default position. Otherwise the offsets are zero.
    gravity?.let { currentToast?.setGravity(it, 0, 0) }
    currentToast?.show()
}

/**
 * 获取状态栏高度
 */
fun getStatusBarHeight() = ScreenUtils.getStatusBarHeight()

/**
 * [导航栏]高度
 */
fun getNavigationBarHeight(): Int {
    return ScreenUtils.getHeightOfNavigationBar(AppContext.application)
}

/**
 * 获取Drawable
 */
fun getDrawable(id: Int): Drawable = ContextCompat.getDrawable(AppContext.application, id)!!

/** The color value of a color resource, as [color] gives it. */
@JvmName("colorOf")
fun getColor(id: Int): Int = id.color

/** A drawable resource, as [getDrawable] gives it. */
fun getDrawable2(id: Int): Drawable = getDrawable(id)

@JvmName("drawableOf")
fun Int.getDrawable2(): Drawable = getDrawable(this)

/** dp to whole pixels, as [px] gives it. */
fun toPx(dp: Float): Int = dp.px

@JvmName("floatToPx")
fun Float.toPx(): Int = px

@get:JvmName("statusBarHeight")
val statusBarHeight: Int
    get() = getStatusBarHeight()
