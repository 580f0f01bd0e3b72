package me.dradalin.framework.extenstion.text

import android.view.View
import ezy.ui.extension.click
import me.dradalin.framework.util.navigate

/**
 * The `route` binding: a tap on the view opens the route.
 */
object ViewRouter {
    fun route(view: View, s: String?) {
        view.click { navigate(s ?: "", context = view.context) }
    }
}
