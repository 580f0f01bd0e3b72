package ezy.handy.extension

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

/** A short toast; a gravity other than 0 places it (e.g. Gravity.CENTER = 17). */
fun Context.toast(message: CharSequence, gravity: Int = 0) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        if (gravity != 0) setGravity(gravity, 0, 0)
    }.show()
}

fun Fragment.toast(message: CharSequence, gravity: Int = 0) {
    context?.toast(message, gravity)
}

/** dp to whole pixels. */
fun Context.dp(value: Float): Int = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics))

fun View.dp(value: Float): Int = context.dp(value)

fun View.dp(value: Int): Int = context.dp(value.toFloat())

/** dp to exact pixels. */
fun View.dip(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

/** sp to exact pixels. */
fun View.sp(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

fun Context.px2dp(px: Int): Float = px / resources.displayMetrics.density

/** The application's manifest meta-data value under key, as text. */
fun Context.getMetaData(key: String): String? =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()

fun Activity.metaValue(key: String): String? = getMetaData(key)

@Suppress("DEPRECATION")
fun Context.getVersionCode(): Int = packageManager.getPackageInfo(packageName, 0).versionCode

fun Context.getVersionName(pkg: String = packageName): String =
    packageManager.getPackageInfo(pkg, 0).versionName ?: ""

fun Context.appVersionName(): String = getVersionName()

fun Context.isDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/** A test build: one whose version name says "test". */
fun Context.isTest(): Boolean = getVersionName().contains("test", ignoreCase = true)

/** Runs block on the main thread: at once when called there, else posted to it. */
fun Context.runInContext(block: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post { block() }
}
