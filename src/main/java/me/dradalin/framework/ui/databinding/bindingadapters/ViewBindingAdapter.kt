/*
 * Data-binding adapters for any View. They cover routing through ViewRouter, selection state,
 * start and end margins given as floats, and three boolean visibility attributes. Each visibility
 * attribute maps its boolean to a different pair of VISIBLE, GONE and INVISIBLE.
 */
package me.dradalin.framework.ui.databinding.bindingadapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import ezy.handy.extension.dp
import me.dradalin.framework.extenstion.text.ViewRouter

object ViewBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["route"])
    fun bindRoute(view: View, s: String?) {
        ViewRouter.route(view, s)
    }

    @JvmStatic
    @BindingAdapter(value = ["isSelected"])
    fun bindSelected(view: View, b: Boolean?) {
        // A null Boolean leaves the current selection state untouched instead of resetting it.
        b?.let { view.isSelected = b }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:layout_marginStart"])
    fun bindMarginStart(view: View, f: Float) {
        // The margin is applied only when the view already has MarginLayoutParams. Otherwise the
        // value is silently ignored. The float is converted through the context's dp extension
        // before it is assigned.
        view.layoutParams?.let { lp ->
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.marginStart = view.context.dp(f)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:layout_marginEnd"])
    fun bindMarginEnd(view: View, f: Float) {
        view.layoutParams?.let { lp ->
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.marginEnd = view.context.dp(f)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["visible"])
    fun bindVisible(view: View, b: Boolean) {
        // false collapses the view with GONE, so it takes no layout space.
        view.visibility = if (b) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["gone"])
    fun bindGone(view: View, b: Boolean) {
        // Skip when the view is already in the requested state
        if (view.visibility == (if (b) View.GONE else View.VISIBLE)) return
        // true gives GONE and false gives VISIBLE. A view that is INVISIBLE and bound with
        // gone=false therefore becomes VISIBLE.
        view.visibility = if (b) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter(value = ["invisible"])
    fun bindInvisible(view: View, b: Boolean) {
        // true keeps the view's layout space. false forces VISIBLE, even if the view was GONE.
        view.visibility = if (b) View.INVISIBLE else View.VISIBLE
    }
}
