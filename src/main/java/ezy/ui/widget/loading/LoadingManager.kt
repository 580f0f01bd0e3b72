/*
 * Shows status views for loading, success, failure and empty on top of a content view inside a
 * container. init must run before wrap or with, because both pass the lateinit global adapter to
 * State. wrap puts a FrameLayout in the view's place, while with uses an existing container. A
 * State change asks the adapter for a view, adds it to the container or raises it, and caches it
 * by status.
 */
package ezy.ui.widget.loading

import android.app.Activity
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout


object LoadingManager {

    private const val TAG = "ezy.loading"

    private lateinit var globalAdapter: Adapter

    const val STATUS_LOADING = 1

    const val STATUS_LOAD_SUCCESS = 2

    const val STATUS_LOAD_FAILED = 3

    const val STATUS_EMPTY = 4

    interface Adapter {
        fun adapt(state: State, convertView: View?, status: Int): View
    }

    class State(private val adapter: Adapter, val wrapper: ViewGroup) {

        /**
         * Status views keyed by status constant.
         */
        private val views = SparseArray<View>(4)

        /**
         * Starts at 0, which no constant uses, so the first show call always triggers a change;
         * setting the current value again does nothing.
         */
        var status: Int = 0
            set(value) {
                val old = field
                if (value == old) return
                field = value
                onStatusChanged(old, value)
            }

        fun showLoading() {
            status = STATUS_LOADING
        }

        fun showLoadSuccess() {
            status = STATUS_LOAD_SUCCESS
        }

        fun showLoadFailed() {
            status = STATUS_LOAD_FAILED
        }

        fun showEmpty() {
            status = STATUS_EMPTY
        }

        private fun onStatusChanged(old: Int, new: Int) {
            try {
                val oldView = views[old]
                // Prefers the view cached for the new status, else the old one, so an adapter can
                // reuse a single view; e.g. loading then failed hands back the loading view, which
                // stays in the wrapper.
                val convert = views[new] ?: oldView
                val view = adapter.adapt(this, convert, new)
                if (view == oldView && wrapper.indexOfChild(view) >= 0) { // 更新了之前的View，且父布局包含之前View
                    val index = wrapper.childCount - 1
                    val topView = wrapper.getChildAt(index)
                    // Raised only when it is not already the last, topmost child.
                    if (topView != view) { // 之前的View不是父布局的最上层
                        view.bringToFront()
                    }
                } else {
                    if (oldView != null) {
                        wrapper.removeView(oldView)
                    }
                    // Maximum elevation makes it draw above siblings with lower elevation.
                    view.elevation = Float.MAX_VALUE
                    view.layoutParams?.also {
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        it.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    wrapper.addView(view)
                }
                // A reused view ends up cached under both the old and new status.
                views.put(new, view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    infix fun init(adapter: Adapter) {
        globalAdapter = adapter
    }

    fun wrap(view: View): State {
        val wrapper = FrameLayout(view.context)
        // The wrapper takes the view's layout params so it fills the same slot in the parent.
        view.layoutParams?.let { lp -> wrapper.layoutParams = lp }
        view.parent.let {
            if (it is ViewGroup) {
                // The index is read before removal so the wrapper goes into the same position; a
                // view without a parent is only placed into the wrapper.
                it.indexOfChild(view).also { idx ->
                    it.removeView(view)
                    it.addView(wrapper, idx)
                }
            }
        }
        // The content fills the wrapper; status views added later sit above it.
        wrapper.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return State(globalAdapter, wrapper)
    }

    fun with(activity: Activity): State = State(globalAdapter, activity.findViewById<View>(android.R.id.content) as ViewGroup)

    fun with(wrapper: FrameLayout): State = State(globalAdapter, wrapper)
}
