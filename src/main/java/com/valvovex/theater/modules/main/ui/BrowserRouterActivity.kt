/*
 * Turns a deep-link URI into in-app navigation. The url query parameter names the destination, and
 * every other query parameter is passed along as a string in a Bundle; the activity then closes.
 */
package com.valvovex.theater.modules.main.ui

import android.app.Activity
import android.os.Bundle
import com.elvishew.xlog.XLog
import me.dradalin.framework.util.navigate

class BrowserRouterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (uri != null) {
            val params = Bundle()
            for (key in uri.queryParameterNames) {
                if (key != "url") {
                    val value = uri.getQueryParameter(key)
                    // A parameter with no value is stored as an empty string.
                    params.putString(key, value ?: "")
                    XLog.d("key==${key} ,params==${value}")
                }
            }
            // Without a url parameter, navigate receives an empty string.
            val url = uri.getQueryParameter("url") ?: ""


            XLog.d("intent==${intent}   url==${url}")
            navigate(url, params)
        }
        finish()
    }
}
