package com.valvovex.theater.modules.main.helper

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import me.dradalin.framework.util.navigate

/**
 * Puts a ClickableSpan in place of the URLSpan, over the same range with the same flags, so a tap
 * routes the URL through navigate().
 */
fun replaceUrlSpan(clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan) {
    val spanStart = clickableHtmlBuilder.getSpanStart(urlSpan)
    val spanEnd = clickableHtmlBuilder.getSpanEnd(urlSpan)
    val spanFlags = clickableHtmlBuilder.getSpanFlags(urlSpan)
    val clickable = object: ClickableSpan() {
        override fun onClick(widget: View) {
            navigate(urlSpan.url)
        }
    }
    clickableHtmlBuilder.removeSpan(urlSpan)
    clickableHtmlBuilder.setSpan(clickable, spanStart, spanEnd, spanFlags)
}

fun makeLinksClickable(spannedHtml: Spanned): CharSequence {
    // Copies into a mutable builder because a Spanned cannot take new spans.
    val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
    // Spans are collected up front, so spans added in the loop are not visited again.
    val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
    for (span in urls) {
        replaceUrlSpan(clickableHtmlBuilder, span)
    }
    return clickableHtmlBuilder
}
