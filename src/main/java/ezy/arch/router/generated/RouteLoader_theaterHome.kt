/*
 * load() gives the Router the home module's three routes, each path mapped to the activity it
 * opens: main/index, drama/follow and view/history.
 */
package ezy.arch.router.generated

import com.valvovex.theater.modules.home.ui.FollowActivity
import com.valvovex.theater.modules.home.ui.MainActivity
import com.valvovex.theater.modules.home.ui.ViewHistoryActivity
import ezy.arch.router.Router
import ezy.arch.router.loader.RouteLoader

/** The home module's routes. */
class RouteLoader_theaterHome : RouteLoader {
    override fun load() {
        Router.addRoute("main/index", MainActivity::class.java, null)
        // The follow list is registered here under the drama/ prefix, not in the drama module's
        // own table.
        Router.addRoute("drama/follow", FollowActivity::class.java, null)
        Router.addRoute("view/history", ViewHistoryActivity::class.java, null)
    }
}
