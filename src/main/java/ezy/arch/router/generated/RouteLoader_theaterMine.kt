/*
 * load() gives the Router the mine module's four screens, each path under the mine/ prefix mapped
 * to its activity class with null as the third argument.
 */
package ezy.arch.router.generated

import com.valvovex.theater.modules.mine.ui.AboutUsActivity
import com.valvovex.theater.modules.mine.ui.NicknameActivity
import com.valvovex.theater.modules.mine.ui.OnlineServiceActivity
import com.valvovex.theater.modules.mine.ui.SettingActivity
import ezy.arch.router.Router
import ezy.arch.router.loader.RouteLoader

/** The mine module's routes. */
class RouteLoader_theaterMine : RouteLoader {
    override fun load() {
        Router.addRoute("mine/setting", SettingActivity::class.java, null)
        Router.addRoute("mine/nickname", NicknameActivity::class.java, null)
        Router.addRoute("mine/aboutUs", AboutUsActivity::class.java, null)
        // The path custom opens the online service screen, so callers must ask for mine/custom; no
        // path follows the class name.
        Router.addRoute("mine/custom", OnlineServiceActivity::class.java, null)
    }
}
