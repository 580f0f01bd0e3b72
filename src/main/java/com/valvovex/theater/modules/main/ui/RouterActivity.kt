/*
 * Navigates to the URL from the url extra, passing itself as context, and finishes at once so it
 * does not remain open itself.
 */
package com.valvovex.theater.modules.main.ui

import android.app.Activity
import android.os.Bundle
import ezy.handy.delegate.IntentExtra
import me.dradalin.framework.util.navigate

public class RouterActivity : Activity() {

    private val url: String by IntentExtra("", "url")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigate(url, context = this)
        finish()
    }
}
