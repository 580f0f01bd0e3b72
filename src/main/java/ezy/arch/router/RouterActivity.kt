/*
 * Passes the URI this Activity was opened with to Router, then finishes at once, whether or not
 * navigation succeeded.
 */
package ezy.arch.router

import android.app.Activity
import android.os.Bundle

class RouterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.data?.let {
            Router.navigate(it).start(this)
        }
        finish()
    }
}
