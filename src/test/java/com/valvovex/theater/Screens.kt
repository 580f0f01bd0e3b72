package com.valvovex.theater

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.valvovex.theater.modules.main.api.AuthApi
import me.dradalin.framework.UserData
import me.dradalin.framework.api.SmsApi
import me.dradalin.framework.network.ApiHolder
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration

/** Test support: what the tests do with the app's screens. */

/** Runs the main looper (its clock too) until [done] holds, while answers come from other threads. */
fun runUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    assertTrue(done())
}

/** Every text shown under [view]. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The text view under [view] showing [text]. */
fun viewWithText(view: View, text: String): View? = when (view) {
    is TextView -> view.takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
    else -> null
}

/** Places [view] in [activity] at the given size, measures, lays out and draws it. */
fun <T : View> placed(activity: Activity, view: T, width: Int, height: Int): T {
    val root = FrameLayout(activity)
    root.addView(view, ViewGroup.LayoutParams(width, height))
    activity.setContentView(root)
    root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 800, 800)
    view.draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
    return view
}

/**
 * Ends a test of the app: closes [screens], stops [server] and runs the main looper out, then stops
 * Koin. Test methods share one JVM: an answer still on its way lands in the app's LiveData (a value
 * posted but never delivered would hold back every later post), so it is delivered here.
 */
fun closeApp(screens: List<ActivityController<*>> = emptyList(), server: StubServer? = null) {
    try {
        screens.forEach { it.pause().stop().destroy() }
        server?.stop()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    } finally {
        stopKoin()
    }
}

/** A fresh login for [phone] from the server (a code sent, then given back), through the app's APIs. */
fun serverLogin(phone: String) = ApiHolder.create(null, AuthApi::class.java)
    .phoneLogin(phone, ApiHolder.create(null, SmsApi::class.java).sendLoginCode(phone).execute().body()!!.code).execute().body()!!

/** Signs in with [phone] as the login screen does (after consent), waits for the user to arrive and gives its id. */
fun signIn(phone: String): String {
    UserData.privacyAgreed.value = true
    val login = serverLogin(phone)
    UserData.token.value = login.token
    UserData.uid.value = login.userId
    UserData.refresh()
    runUntil { UserData.value?.userId == login.userId }
    return login.userId
}
