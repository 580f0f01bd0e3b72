/*
 * OkHttp authenticator run on an authentication challenge. It sends the current activity, if any,
 * to the login route in a cleared task and clears the stored user. It returns null, so OkHttp does
 * not retry and returns the failing response.
 */
package me.dradalin.framework.network

import android.content.Intent
import ezy.arch.router.Router
import me.dradalin.framework.AppContext
import me.dradalin.framework.UserData
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class LoginAuthenticator: Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        AppContext.currentActivity?.apply{
            Router.navigate(loginRoute())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(this)
        }
        UserData.clear()
        return null
    }

    private fun loginRoute(): String {
        return ""
    }
}
