/*
 * Footer indicator that shows a hint text and a progress spinner, and switches between them on
 * each pull state the refresh layout reports. Both views are looked up only after inflation, so
 * onState must not run before onFinishInflate, or the non-null assertions throw.
 */
package ezy.ui.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

class PullFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : PullFooterBase(context, attrs, defStyleAttr) {

    private var vHint: TextView? = null
    private var vProgress: ProgressBar? = null

    private val mPullState: PullState = PullState.NORMAL

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
    }

    /** The layout gives the footer a @android:id/text1 hint and a @android:id/progress spinner. */
    override fun onFinishInflate() {
        super.onFinishInflate()
        vHint = findViewById(android.R.id.text1)
        vProgress = findViewById(android.R.id.progress)
    }

    override fun onState(pullState: PullState) {
        // Both views are reset first, so the spinner stays visible only in LOADING. States not
        // listed, such as FAILURE, only hide the spinner and keep the previous hint text.
        vProgress!!.visibility = View.GONE
        vHint!!.visibility = View.VISIBLE
        when (pullState) {
            PullState.NORMAL   -> vHint!!.text = "上拉加载更多"
            PullState.PULLING  -> vHint!!.text = "上拉加载更多"
            PullState.READY    -> vHint!!.text = "松开加载更多"
            PullState.LOADING  -> {
                vProgress!!.visibility = View.VISIBLE
                vHint!!.text = "正在加载中..."
            }
            PullState.FINISHED -> vHint!!.text = "已经到底啦~别扯了"
            else               -> {
            }
        }
    }
}
