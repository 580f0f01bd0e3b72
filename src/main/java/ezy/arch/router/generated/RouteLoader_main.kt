package ezy.arch.router.generated

import com.valvovex.theater.modules.main.UpdateChecker
import com.valvovex.theater.modules.main.ui.login.AccountLoginActivity
import ezy.arch.router.Router
import ezy.arch.router.loader.RouteLoader

/** The main module's routes. */
class RouteLoader_main : RouteLoader {
    override fun load() {
        Router.addRoute("login/account", AccountLoginActivity::class.java, null)
        // the update check (UpdateChecker, a RouteHandler); extra isSilent=1 keeps its errors quiet
        Router.addRoute("app/upgrade", UpdateChecker::class.java, null)
    }
}
