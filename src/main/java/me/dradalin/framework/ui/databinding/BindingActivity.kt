/*
 * Base activity that inflates its layout through data binding, then sets up the title bar found by
 * R.id.toolbar and the status bar through ImmersionBar. ArchActivity.onCreate calls
 * setContentView, which this class overrides to create binding. That makes binding ready for
 * initView and for initToolbar and initStatusBar, which run after super.onCreate returns. Channel
 * code 4 gets a replacement back icon, black title text and a white navigation bar.
 */
package me.dradalin.framework.ui.databinding

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar

import ezy.ui.widget.CenteredTitleBar

import me.dradalin.framework.R
import me.dradalin.framework.extenstion.getDrawable2
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.getChannelCode

abstract class BindingActivity<T : ViewDataBinding> : ArchActivity {

    protected lateinit var binding: T
        private set

    private var titleBar: CenteredTitleBar? = null

    private var statusBarDarkFont = true

    protected val immersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initStatusBar()
    }
    override fun initView() {}
    /**
     * 初始化toolbar
     */
    private fun initToolbar() {

        titleBar = findViewById(R.id.toolbar)
        titleBar?.apply {
            setNavigationOnClickListener { finish() }
            // 渠道4：导航图标不是 lomo 返回图标时替换之
            if (getChannelCode() == 4) {
                // Drawables are compared by constantState, so the icon is swapped only when the
                // current one is neither the dark nor the white back icon. A toolbar that already
                // uses ic_lomo_back_white keeps it.
                if (ResourcesCompat.getDrawable(resources, R.mipmap.ic_lomo_back, null)?.constantState != navigationIcon?.constantState) {
                    if (ResourcesCompat.getDrawable(resources, R.mipmap.ic_lomo_back_white, null)?.constantState != navigationIcon?.constantState) {
                        setNavigationIcon(R.mipmap.ic_lomo_back.getDrawable2())
                        setTitleTextColor(Color.BLACK)
                    }
                }
            }
        }
    }

    override fun setContentView(layoutResID: Int) {
        // Passing android.R.id.content as parent with attachToRoot false lets the root's layout
        // params resolve; setContentView(View) then attaches the root.
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, findViewById(android.R.id.content), false)
        setContentView(binding.root)
    }

    open fun initStatusBar() {
        // A dedicated status_view is preferred over the toolbar as ImmersionBar's title bar view.
        // When it is used, the toolbar background is copied onto it.
        val titleView = findViewById<View>(R.id.status_view) ?: titleBar
        titleView?.also { v ->

            immersionBar.titleBar(v)

            // 切换状态栏之后，把背景还原
            if (v != titleBar) {
                titleBar?.background?.also {
                    v.background = it
                }
            }
        }

        val config = immersionBar.statusBarDarkFont(statusBarDarkFont)
        if (getChannelCode() == 4) {
            config.navigationBarColor(R.color.white)
        }
        config.init()

    }

    /**
     * 设置状态栏字体颜色
     */
    protected fun setStatusBarDarkFont(darkFont: Boolean) {
        statusBarDarkFont = darkFont
    }

    /**
     * 是否为深色状态栏
     */
    protected fun isStatusBarDarkFont(): Boolean {
        return statusBarDarkFont
    }
}
