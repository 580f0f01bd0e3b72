/*
 * Base activity that locks portrait orientation, then sets the given layout and calls initView and
 * loadData(true) in that order during onCreate. Resources are density-converted by AutoSize unless
 * the subclass implements CancelAdapt.
 */
package me.dradalin.framework.ui

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CancelAdapt

abstract class ArchActivity(@LayoutRes private val contentLayoutId: Int) : AppCompatActivity(),
    ViewInitializer {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(contentLayoutId)
        // setContentView is dispatched virtually, so an override such as the binding one runs
        // before initView.
        initView()
        loadData(true)
    }

    override fun getResources(): Resources {
        if (this !is CancelAdapt) {
            runOnUiThread { AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) }
        }
        return super.getResources()
    }

    open fun loadData(lazyLoad: Boolean) {}

}
