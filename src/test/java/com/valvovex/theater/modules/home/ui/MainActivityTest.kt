package com.valvovex.theater.modules.home.ui

import android.os.Looper
import android.view.ViewGroup
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.modules.drama.ui.fragment.DramaFragment
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.modules.home.ui.fragment.TheaterMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class MainActivityTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun stopApp() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    @Test
    fun tabsSwitchTheShownScreen() {
        val main = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun shown() = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        assertEquals(listOf(TheaterMainFragment::class.java), shown())

        val tabs = main.findViewById<ViewGroup>(R.id.lyt_tabs)!!
        tabs.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(DramaFragment::class.java), shown())
        assertTrue(tabs.getChildAt(1).let { (it as ViewGroup).getChildAt(0).isSelected })

        tabs.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(TheaterMainFragment::class.java), shown())
    }
}
