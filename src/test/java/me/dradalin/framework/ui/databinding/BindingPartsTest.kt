/*
 * Runs `BindingFragment` and the static binding adapters the way generated bindings call them, on
 * the real app class with native graphics. A fragment subclass records its `initView` and
 * `loadData` calls to check their order. The adapter tests check routing, selection, margins,
 * visibility, HTML text and auto-sized images, in several cases through drawn pixels or measured
 * layout.
 */
package me.dradalin.framework.ui.databinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.closeApp
import com.valvovex.theater.modules.mine.ui.AboutUsActivity
import com.valvovex.theater.placed
import com.valvovex.theater.runUntil
import ezy.ui.widget.ThreeTextView
import java.io.File
import me.dradalin.framework.R
import me.dradalin.framework.binding.ImageBindings
import me.dradalin.framework.databinding.LayoutSmoothScrollBinding
import me.dradalin.framework.ui.databinding.bindingadapters.HtmlBindingAdapter
import me.dradalin.framework.ui.databinding.bindingadapters.ThreeTextViewBindingAdapter
import me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The binding fragment and the adapters that generated bindings call, used as a binding uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindingPartsTest {
    /**
     * The controller is kept so that `closeApp` can shut it down after each test.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun stopApp() = closeApp(listOf(controller))

    /**
     * Records each lifecycle hook in the order it is called.
     */
    class StripFragment : BindingFragment<LayoutSmoothScrollBinding>(R.layout.layout_smooth_scroll) {
        val seen = mutableListOf<Any>()
        // Gives the test access to the fragment's binding.
        fun bound() = binding
        override fun initView() { seen += binding.recyclerView }
        override fun loadData(lazyLoad: Boolean) { seen += lazyLoad }
    }

    @Test
    fun aBindingFragmentShowsItsLayoutsBinding() {
        val fragment = StripFragment()
        // `commitNow` runs synchronously, so the view exists when the assertions run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(fragment.view === fragment.bound().root)
        assertTrue(fragment.bound().recyclerView.isAttachedToWindow)
        // its views are set up through the binding, then its data loads once
        assertEquals(listOf(fragment.bound().recyclerView, true), fragment.seen)
    }

    @Test
    fun viewAdaptersSetRouteSelectionMarginsAndVisibility() {
        val view = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(100, 100)) })
        // Clicking should open the activity mapped to "mine/aboutUs", which is read from the app's
        // queue of started activities.
        ViewBindingAdapter.bindRoute(view, "mine/aboutUs")
        view.performClick()
        assertEquals(AboutUsActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        ViewBindingAdapter.bindSelected(view, true)
        ViewBindingAdapter.bindSelected(view, null) // no value: unchanged
        // The null call leaves the earlier `true` in place.
        assertTrue(view.isSelected)

        ViewBindingAdapter.bindMarginStart(view, 10f)
        ViewBindingAdapter.bindMarginEnd(view, 20f)
        val density = activity.resources.displayMetrics.density
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Margins are given in dp and rounded to px: at density 3, 10 and 20 become 30 and 60.
        assertEquals(listOf(Math.round(10 * density), Math.round(20 * density)), listOf(params.marginStart, params.marginEnd))

        val shown = mutableListOf<Int>()
        ViewBindingAdapter.bindVisible(view, false); shown += view.visibility
        ViewBindingAdapter.bindGone(view, false); shown += view.visibility
        ViewBindingAdapter.bindInvisible(view, true); shown += view.visibility
        ViewBindingAdapter.bindGone(view, true); shown += view.visibility
        // `bindVisible(false)` gives GONE, `bindGone(false)` gives VISIBLE, `bindInvisible(true)`
        // gives INVISIBLE, and `bindGone(true)` gives GONE.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.INVISIBLE, View.GONE), shown)
    }

    @Test
    fun textAdaptersShowHtml() {
        val text = TextView(activity)
        HtmlBindingAdapter.bindHtml(text, "<b>加粗</b>")
        assertEquals("加粗", text.text.toString())
        // The bold tag becomes one BOLD StyleSpan over both characters.
        assertEquals(Typeface.BOLD, (text.text as Spanned).getSpans(0, 2, StyleSpan::class.java).single().style)
        HtmlBindingAdapter.bindHtml(text, null)
        // A null string gives empty text.
        assertEquals("", text.text.toString())

        val three = ThreeTextView(activity)
        // The title's HTML font colour should come through when drawn.
        ThreeTextViewBindingAdapter.bindTitle(three, "<font color='#FF0000'>标题标题</font>")
        ThreeTextViewBindingAdapter.bindDesc(three, "说明")
        placed(activity, three, 400, 120)
        val bitmap = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888)
        three.draw(Canvas(bitmap))
        val pixels = IntArray(400 * 120).also { bitmap.getPixels(it, 0, 400, 0, 0, 400, 120) }
        // The loose thresholds accept antialiased edge pixels, as long as some pixel is strongly
        // red.
        assertTrue(pixels.any { Color.red(it) > 200 && Color.green(it) < 60 && Color.blue(it) < 60 })
    }

    @Test
    @Config(qualifiers = "xxhdpi") // the density the pictures are made for: shown at their own size
    fun anAutoSizedImageTakesThePicturesSize() {
        val file = File.createTempFile("picture", ".png")
        // A 30×20 blue PNG written to a temp file.
        file.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = ImageView(activity)
        // The image starts with 200×200 parameters, which the binding is expected to replace.
        activity.setContentView(FrameLayout(activity).apply { addView(image, FrameLayout.LayoutParams(200, 200)) })
        ImageBindings.loadAutoSizeImage(image, file.path)
        // The image loads asynchronously, so the test waits until a drawable is set.
        runUntil { image.drawable != null }
        // At xxhdpi the layout size equals the picture's own 30×20 pixels.
        assertEquals(listOf(30, 20), listOf(image.layoutParams.width, image.layoutParams.height))
    }
}
