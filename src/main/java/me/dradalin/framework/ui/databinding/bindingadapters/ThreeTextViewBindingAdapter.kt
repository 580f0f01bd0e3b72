/*
 * Data-binding adapters for ThreeTextView. The title is parsed as compact HTML, while desc is
 * passed through unchanged as plain text.
 */
package me.dradalin.framework.ui.databinding.bindingadapters

import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import ezy.ui.widget.ThreeTextView

@Suppress("DEPRECATION")
object ThreeTextViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("title")
    fun bindTitle(view: ThreeTextView, s: String?) {
        // A null title becomes an empty string and clears the title.
        view.setTitleText(if (s != null) HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_COMPACT) else "")
    }

    @JvmStatic
    @BindingAdapter("desc")
    fun bindDesc(view: ThreeTextView, s: String?) {
        view.setDescText(s)
    }
}
