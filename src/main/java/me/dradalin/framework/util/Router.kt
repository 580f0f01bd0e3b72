/*
 * Starts router navigation for a non-empty url, adding optional flags and extras and launching
 * from the given context, else the current activity, else the application.
 */
package me.dradalin.framework.util

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import ezy.arch.router.Router
import me.dradalin.framework.AppContext

fun navigate(url: String, bundle: Bundle? = null, flags: Int? = null, context: Context? = null) {
    if (TextUtils.isEmpty(url)) return

    try {
        var builder = Router.navigate(url)
        if (flags != null) {
            builder = builder.withFlags(flags)
        }
        if (bundle != null) {
            builder.withExtras(bundle)
        }
        builder.start(context ?: AppContext.currentArchActivity ?: AppContext.application)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
