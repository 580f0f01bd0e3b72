/*
 * Provides the "html" data-binding attribute, which renders an HTML string into a TextView in
 * compact mode.
 */
package me.dradalin.framework.ui.databinding.bindingadapters

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

@Suppress("DEPRECATION")
object HtmlBindingAdapter {
    
    @JvmStatic
    @BindingAdapter("html")
    fun bindHtml(view: TextView, s: String?) {
        if (s != null) {
            view.setText(HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
        } else {
            // A null value clears the text, so earlier content does not stay on screen.
            view.text = ""
        }
    }
}
