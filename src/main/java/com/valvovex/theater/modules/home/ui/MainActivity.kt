/*
 * Hosts the bottom tab bar and swaps in the fragment for the selected tab. The current tab name
 * drives the screen: it is restored from saved state or a new intent and passed to selectTab,
 * which updates the bar's selected index, the tab icons, the shown fragment and the status bar
 * font. Fragments are fetched from Koin with the tab name as qualifier. Back presses and finish
 * are first offered to child fragments that implement Interceptor; otherwise back needs two
 * presses within four seconds to leave. A network callback and a bus subscription are held until
 * onDestroy.
 */
package com.valvovex.theater.modules.home.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.modules.home.databinding.ActivityMainBinding
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.fragment.ProvidedFragmentSwitcher
import kotlinx.coroutines.DisposableHandle
import me.dradalin.framework.LiveBus
import me.dradalin.framework.callback.Interceptor
import me.dradalin.framework.event.CoinBalanceEvent
import me.dradalin.framework.event.VipStateEvent
import me.dradalin.framework.extenstion.clearAppTasks
import me.dradalin.framework.network.utils.NetworkStateCallback
import me.dradalin.framework.ui.databinding.BindingActivity
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class MainActivity : BindingActivity<ActivityMainBinding>(R.layout.activity_main) {

    /**
     * name is the Koin qualifier used to fetch the tab's fragment. Selection uses the tab's index
     * in the tabs array, not position.
     */
    data class TabItem(val name:String, val text:String, val position: Int)
    /**
     * Time of the last back press that did not exit, in milliseconds. It is 0 until the first
     * press, so the first press never exits.
     */
    private var backPressTime: Long = 0

    /**
     * Name of the tab on screen. selectTab keeps it in sync, and it is saved across recreation.
     */
    private var currentTab = "indexFragment"

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A new intent naming the tab already shown is ignored, so the fragment is not re-shown.
        intent?.getStringExtra("tab")?.let {
            if (it != currentTab) {
                currentTab = it
                XLog.d("main onNewIntent select tab:$it")
                selectTab(it)
            }
        }
    }
    private var busSubscription: DisposableHandle? = null

    companion object {
        /**
         * Array order must match the order of the children in tabsLayout, because clicks and
         * selection index into it by child index.
         */
        private val tabs = arrayOf(
            TabItem("indexFragment", "首页", 0),
            TabItem("dramaFragment", "剧场", 1),
            TabItem("mineFragment", "我的", 3),
        )
    }


    /**
     * apply also runs when the bundle is null, so currentTab falls back to indexFragment on a
     * fresh start. It is set before super.onCreate receives the bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState.apply {
        currentTab = this?.getString("tab") ?: "indexFragment"
    })

    override fun initStatusBar() {
        setStatusBarDarkFont(false)
        super.initStatusBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything the superclass saved, so only the tab name
        // survives recreation.
        outState.clear()
        outState.putString("tab", currentTab)
    }

    override fun initView() {

        // 设置功能底部栏
        bindTabClicks()
        selectTab(currentTab)
        XLog.d("onSetupUI select tab: $currentTab")

        // 监听总线事件与网络状态
        setupObserve()
        // Posts a new CoinBalanceEvent to LiveBus once the tabs and observers are set up.
        postTabEvent()
    }

    private fun postTabEvent() {
        val fetchUserInfo = CoinBalanceEvent()
        LiveBus.getLiveData(CoinBalanceEvent::class.java).postValue(fetchUserInfo)
    }


    private fun setupObserve() {
        busSubscription = LiveBus.getLiveData(VipStateEvent::class.java).observeDisposable(Observer<VipStateEvent> {
        })


        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder()
        val request: NetworkRequest = builder.build()
        // The request is built with the builder's defaults only. nc is unregistered in onDestroy.
        cm.requestNetwork(request, nc)
    }

    /**
     * Created with the activity, so it already exists when setupObserve registers it.
     */
    private val nc = NetworkStateCallback()

    private val fragmentSwitcher = ProvidedFragmentSwitcher(this, R.id.lyt_container, object : ProvidedFragmentSwitcher.Provider {
        // Resolves the tab's fragment from Koin using the tab name as qualifier, the same name
        // KoinInit registers for indexFragment.
        override fun provide(name: String): Fragment = getKoin().get(named(name))
    })

    private fun bindTabClicks() {
        for (i in 0 until binding.tabsLayout.childCount) {
            val child = binding.tabsLayout.getChildAt(i)
            child.click(0L, i != 2) {
                selectTab(tabs[i].name)
            }
        }
    }

    private fun selectTab(name: String?) {
        // Null or empty names are ignored and leave the current tab untouched.
        if (name.isNullOrEmpty()) return
        currentTab = name
        // An unknown name gives index -1, while dramaFragment, for example, gives 1.
        binding.setSelectedIndex(tabs.indexOfFirst { it.name == name })
        updateTabSelection(name)
        fragmentSwitcher.show(name)
        // Only the index tab keeps light status bar text; every other tab switches to dark font.
        updateStatusBar(name != "indexFragment")
    }

    private fun updateStatusBar(darkFont: Boolean) {
        // Re-initialises the immersion bar only when the requested font differs, so moving between
        // two non-index tabs does nothing here.
        if (isStatusBarDarkFont() != darkFont) {
            setStatusBarDarkFont(darkFont)
            immersionBar.statusBarDarkFont(isStatusBarDarkFont()).init()
        }
    }

    private fun updateTabSelection(name: String) {
        for (i in 0 until binding.tabsLayout.childCount) {
            val tab = binding.tabsLayout.getChildAt(i)
            if (tab is ViewGroup) {
                val icon = tab.getChildAt(0)
                // Only the first child of each tab group changes. A TextView there also gets fake
                // bold text to mark it as selected.
                icon.isSelected = i == tabs.indexOfFirst { it.name == name }
                if (icon is TextView) {
                    icon.paint.isFakeBoldText = icon.isSelected
                    icon.invalidate()
                }
            }
        }
    }

    // 由子 Fragment 优先拦截返回/结束
    private fun dispatchBack(isFinish: Boolean = false): Boolean {
        // Stops at the first Interceptor fragment that consumes the event. isFinish tells it
        // whether the call came from finish rather than a back press.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is Interceptor && fragment.intercept(isFinish)) {
                return true
            }
        }
        return false
    }

    override fun onBackPressed() {
        if (!dispatchBack()) {
            if (isDoubleBackPress()) {
                // Exiting moves the task to the background before clearing the app's tasks.
                moveTaskToBack(false)
                clearAppTasks()
            } else {
                toast("再按一次退出程序")
            }
        }
    }

    private fun isDoubleBackPress(): Boolean {
        val currentPress = System.currentTimeMillis()
        // A press at 10000 ms records the time and returns false. A press at 12500 ms is 2500 ms
        // later, under 4000, so it returns true. A press 4000 ms or more later restarts the
        // window.
        if ((currentPress - backPressTime) < 4000L) {
            return true
        }
        backPressTime = currentPress
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bus subscription and the network callback registered in setupObserve.
        busSubscription?.dispose()
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(nc)
    }


    override fun finish() {
        // A child Interceptor can stop the activity from finishing by returning true.
        if (!dispatchBack(true)) {
            super.finish()
        }
    }
}
