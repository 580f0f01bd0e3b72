package ezy.arch.router.generated

import com.valvovex.theater.modules.main.ui.login.AccountLoginActivity
import ezy.arch.router.Router
import ezy.arch.router.loader.RouteLoader

/** The main module's routes. */
class RouteLoader_main : RouteLoader {
    override fun load() {
        Router.addRoute("login/account", AccountLoginActivity::class.java, null)
    }
}
