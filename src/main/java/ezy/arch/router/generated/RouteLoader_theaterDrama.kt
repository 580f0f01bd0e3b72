/*
 * load() gives the Router the drama module's single route, drama/detail, which opens
 * DramaDetailActivity.
 */
package ezy.arch.router.generated

import com.valvovex.theater.modules.drama.ui.DramaDetailActivity
import ezy.arch.router.Router
import ezy.arch.router.loader.RouteLoader

/** The drama module's routes. */
class RouteLoader_theaterDrama : RouteLoader {
    override fun load() {
        Router.addRoute("drama/detail", DramaDetailActivity::class.java, null)
    }
}
