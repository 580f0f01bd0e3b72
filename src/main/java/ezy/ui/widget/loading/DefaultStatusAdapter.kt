/*
 * Turns a LoadingManager status into a DefaultStatusView with an image and text, reusing the given
 * view when it already is one. The image resource and text for each status are public fields the
 * caller can change before statuses are shown.
 */
package ezy.ui.widget.loading

import android.view.View

/**
 * 默认状态适配
 */
class DefaultStatusAdapter : LoadingManager.Adapter {

    /**
     * Left at 0, the image view shows no image for that status.
     */
    var imageEmpty: Int = 0
    var imageLoading: Int = 0
    var imageFailed: Int = 0

    var textEmpty: String = "暂无数据"
    var textLoading: String = "加载中..."
    var textFailed: String = "加载失败"

    override fun adapt(state: LoadingManager.State, convertView: View?, status: Int): View {
        val view = when (convertView) {
            is DefaultStatusView -> convertView
            else -> DefaultStatusView(state.wrapper.context)
        }
        // A status outside the four constants keeps whatever image and text the reused view
        // already has.
        when (status) {
            LoadingManager.STATUS_LOADING -> {
                view.vImage.setImageResource(imageLoading)
                view.vText.text = textLoading
            }
            LoadingManager.STATUS_LOAD_SUCCESS -> {
                view.vImage.setImageResource(0)
                view.vText.text = ""
            }
            LoadingManager.STATUS_LOAD_FAILED -> {
                view.vImage.setImageResource(imageFailed)
                view.vText.text = textFailed
            }
            LoadingManager.STATUS_EMPTY -> {
                view.vImage.setImageResource(imageEmpty)
                view.vText.text = textEmpty
            }
        }
        // Success hides the view with GONE rather than dropping it, so LoadingManager can keep and
        // reuse it.
        view.visibility = if (status == LoadingManager.STATUS_LOAD_SUCCESS) View.GONE else View.VISIBLE
        return view
    }
}
