/*
 * Opens each outside entry in turn (the app's router screen, its browser router, the library's
 * scheme router and a push tap) and checks the screen each one starts. started() pops the next
 * intent the shadow application recorded, so every check depends on its entry starting exactly one
 * activity; a second one would be read by the next check.
 */
package com.valvovex.theater.modules.main.ui

import android.content.Intent
import android.net.Uri
import cn.jpush.android.api.NotificationMessage
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.modules.home.ui.FollowActivity
import com.valvovex.theater.modules.home.ui.ViewHistoryActivity
import com.valvovex.theater.modules.main.JPushReceiver
import com.valvovex.theater.modules.mine.ui.AboutUsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ways in from outside: the router screens and a push. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class EntriesTest {

    @After
    fun stopApp() = stopKoin()

    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun eachRouterEntryOpensTheScreenItsRouteNames() {
        Robolectric.buildActivity(RouterActivity::class.java, Intent().putExtra("url", "mine/aboutUs")).setup()
        assertEquals(AboutUsActivity::class.java.name, started()!!.component!!.className)

        // Query parameters beside url, here from, reach the opened screen as extras.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("theater://route?url=drama/follow&from=browser"))
        Robolectric.buildActivity(BrowserRouterActivity::class.java, link).setup()
        val follow = started()!!
        assertEquals(FollowActivity::class.java.name, follow.component!!.className)
        assertEquals("browser", follow.getStringExtra("from"))

        val scheme = Intent(Intent.ACTION_VIEW, Uri.parse("theater://view/history"))
        // Written with the full package because this test's own package has a RouterActivity too.
        Robolectric.buildActivity(ezy.arch.router.RouterActivity::class.java, scheme).setup()
        assertEquals(ViewHistoryActivity::class.java.name, started()!!.component!!.className)

        // The push extras are a JSON string whose router key names the route.
        JPushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(),
            NotificationMessage().apply { notificationExtras = """{"router":"mine/aboutUs"}""" })
        assertEquals(AboutUsActivity::class.java.name, started()!!.component!!.className)
    }
}
