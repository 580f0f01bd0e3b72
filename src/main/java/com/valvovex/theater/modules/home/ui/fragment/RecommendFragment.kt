/*
 * Hosts a short-drama feed widget from the SDK inside this fragment and lays its own drama info
 * bar over each page of that feed. Once an InitResult arrives, createDrawWidget builds the widget
 * and puts its fragment into fl_container. A back-stack listener then waits for that fragment's
 * view, so initViews can find the SDK's pager and episode title. bindDramaItems runs on every page
 * change or refresh. It reads the title and episode count from the SDK's own hint text, hides the
 * SDK's entry layout, and shows a DramaMsgView with detail and follow actions. currentDrama is
 * rebuilt from each play callback, and the follow state comes from followedList, which is reloaded
 * whenever the user data changes.
 */
package com.valvovex.theater.modules.home.ui.fragment

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.host.core.view.VerticalViewPager
import com.common.adlibrary.model.InitResult
import com.valvovex.theater.modules.common.api.FollowApi
import com.valvovex.theater.modules.common.model.FollowDrama
import com.valvovex.theater.modules.common.ui.dialog.CancelFollowDialog
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.modules.home.databinding.FragmentRecommendBinding
import com.valvovex.theater.modules.home.state.StopFlag
import com.valvovex.theater.modules.home.ui.widget.DramaMsgView
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.extension.click
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.extenstion.enqueueWithFragment
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.util.navigate

/**
 * State is filled in stages: drawWidget by createDrawWidget, then rootView, drawPager,
 * dramaIndexView and pagerAdapter by initViews once the widget's view exists, and currentDrama
 * only after the first play callback.
 */
class RecommendFragment : BindingFragment<FragmentRecommendBinding>(R.layout.fragment_recommend) {

    private var rootView: View? = null
    private var drawPager: VerticalViewPager? = null
    private var dramaIndexView: TextView? = null
    private var pagerAdapter: PagerAdapter? = null
    /**
     * Stays null until onDPVideoPlay fires, so the detail, follow and follow-state code all act on
     * the drama that is playing, not on the page being bound.
     */
    private var currentDrama: DPDrama? = null
    private var drawWidget: IDPWidget? = null
    /**
     * Set only after a full createDrawWidget run; the delayed retry checks it to decide whether to
     * try again.
     */
    private var drawReady = false

    private var loadJob: Job? = null
    private val followedList: MutableList<FollowDrama> = mutableListOf() // 已追剧列表

    override fun initView() {
        loadJob?.cancel()
        // Every observer below is tied to this fragment, so each one stops with the fragment's
        // lifecycle.
        observeLiveData()
    }

    private fun observeLiveData() {
        // Each InitResult delivered here launches a new createDrawWidget, which builds a fresh
        // widget and replaces the one in fl_container.
        LiveBus.getLiveData(InitResult::class.java).observeSticky(this) {
            lifecycleScope.launch {
                createDrawWidget()
            }
        }
        // Passes the pause or resume signal to the widget fragment as both a hidden change and a
        // pause or resume, in that order.
        LiveBus.getLiveData(StopFlag::class.java).observe(this) {
            if (it.stop) {
                drawWidget?.fragment?.onHiddenChanged(true)
                drawWidget?.fragment?.onPause()
            } else {
                drawWidget?.fragment?.onHiddenChanged(false)
                drawWidget?.fragment?.onResume()
            }
        }
        // Any change to the user info reloads followedList, so the follow marks track the account
        // that is logged in.
        UserData.observe(this) {
            onUserChanged(it)
        }
    }

    private fun onUserChanged(info: UserInfo) {
        loadFollowedList()
    }

    /**
     * Fires after the replace transaction in createDrawWidget changes the back stack. It does
     * nothing until the widget fragment has a view; then initViews removes it, so the setup runs
     * once for each registration.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        drawWidget?.fragment?.view?.let { view ->
            lifecycleScope.launch {
                initViews(view)
            }
        }
    }

    /**
     * Needs the SDK's view tree to contain ttdp_draw_pager and the drama index title; if either is
     * missing, the safe calls below skip that part.
     */
    private fun initViews(root: View) {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        rootView = root
        drawPager = root.findViewById(R.id.ttdp_draw_pager)
        dramaIndexView = root.findViewById(R.id.ttdp_draw_title_bar_drama_index)
        // The SDK can show this title again, so the layout and attach listeners hide it each time
        // as well.
        dramaIndexView?.visibility = View.GONE
        dramaIndexView?.addOnLayoutChangeListener(layoutListener)
        dramaIndexView?.addOnAttachStateChangeListener(attachListener)

        pagerAdapter = drawPager?.adapter
        // The page listener only uses onPageSelected, to rebuild the overlays for the newly
        // selected page.
        drawPager?.a(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                bindDramaItems()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Binds the pages that already exist, because no page change will fire for them.
        bindDramaItems()
    }

    private fun createDrawWidget() {
        // Each call posts a check for 500 ms later; if drawReady is still false then (for example
        // after the early return below), creation runs again, and each new run posts its own
        // check.
        view?.postDelayed({
            retryCreateDrawWidget()
        }, 500L)
        // freeSet and lockSet are set to -1, and entering a drama from the feed goes through
        // openDramaDetail rather than the SDK's detail screen.
        val config = DPDramaDetailConfig.obtain("specific")
        config.freeSet = -1
        config.lockSet = -1
        config.hideMore(true)
        config.setEnterDelegate { context, dpDrama, l ->
            openDramaDetail(context, dpDrama, l)
        }
        // The drawContentType and drawChannelType values are passed to the SDK unchanged; most
        // listener callbacks below only log.
        drawWidget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain().adOffset(0)
            .drawContentType(4).drawChannelType(1)
            .hideClose(true, null).hideChannelName(true)
            .dramaDetailConfig(config)
            .listener(object : IDPDrawListener() {
                override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any>>) {
                    Log.d("RecommendFragment", "onDPRequestSuccess: $list")
                }

                override fun onDPRequestFail(code: Int, msg: String, map: MutableMap<String, Any>?) {
                    Log.d("RecommendFragment", "onDPRequestFail: code = $code, msg = $msg, map = $map")
                }

                override fun onDPRequestStart(map: MutableMap<String, Any>?) {
                    Log.d("RecommendFragment", "onDPRequestStart: $map")
                }

                override fun onDPClose() {
                    Log.d("RecommendFragment", "onDPClose")
                }

                override fun onDPVideoOver(map: MutableMap<String, Any>) {
                    Log.d("RecommendFragment", "onDPVideoOver: $map")
                }

                override fun onDPVideoPlay(map: MutableMap<String, Any>) {
                    // 视频播放时更新当前剧信息
                    currentDrama = DPDrama().apply {
                        id = map["drama_id"] as Long
                        status = map["status"] as Int
                        title = map["title"].toString()
                        coverImage = map["cover_image"].toString()
                        total = map["total"] as Int
                        index = map["index"] as Int
                        type = map["type"].toString()
                        desc = map["desc"].toString()
                    }
                    Log.d("RecommendFragment", "onDPVideoPlay: $map")
                }

                override fun onDPVideoPause(map: MutableMap<String, Any>) {
                    Log.d("RecommendFragment", "onDPVideoPause: $map")
                }

                override fun onDPVideoContinue(map: MutableMap<String, Any>) {
                    Log.d("RecommendFragment", "onDPVideoContinue: $map")
                }

                override fun onDPPageChange(position: Int) {
                    Log.d("RecommendFragment", "onDPPageChange: $position")
                    // A page change may bring in new page views, so the overlays are bound again.
                    bindDramaItems()
                }

                override fun onDPVideoCompletion(map: MutableMap<String, Any>) {
                    Log.d("RecommendFragment", "onDPVideoCompletion: $map")
                }

                override fun onDPRefreshFinish() {
                    Log.d("RecommendFragment", "onDPRefreshFinish")
                    // A refresh can rebuild the pager's children, so the overlays are bound again.
                    bindDramaItems()
                }

                override fun onDPClickLike(isLike: Boolean, map: MutableMap<String, Any>) {
                    Log.d("RecommendFragment", "onDPClickLike: isLike = $isLike, map = $map")
                }

                override fun onDPClickComment(map: MutableMap<String, Any>) {
                    Log.d("RecommendFragment", "onDPClickComment: $map")
                }

                override fun onDPClickShare(map: MutableMap<String, Any>?) {
                    Log.d("RecommendFragment", "onDPClickShare $map")
                }

                override fun onDPClickAvatar(map: MutableMap<String, Any>) {
                    Log.d("RecommendFragment", "onDPClickAvatar: $map")
                }

                override fun onDPClickAuthorName(map: MutableMap<String, Any>) {
                    Log.d("RecommendFragment", "onDPClickAuthorName: $map")
                }
            }).dramaListener(object : IDPDramaListener() {
            }))
        // The new widget fragment starts with this fragment's visibility hint; later changes reach
        // it through setUserVisibleHint below.
        drawWidget?.fragment?.setUserVisibleHint(userVisibleHint)
        drawWidget?.let {
            // When the fragment is detached, this returns before drawReady is set, so the delayed
            // retry tries again if the view still exists.
            if (!isAdded) {
                return
            }
            childFragmentManager
                .addOnBackStackChangedListener(backStackListener)
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fl_container, it.fragment)
                .addToBackStack("name")
                .commitAllowingStateLoss()
        }
        drawReady = true
    }

    private fun retryCreateDrawWidget() {
        if (!drawReady) {
            createDrawWidget()
        }
    }

    /**
     * The SDK's drama object goes to the detail route under the key "data", the same key that the
     * overlay clicks use with currentDrama.
     */
    private fun openDramaDetail(context: Context, dpDrama: DPDrama, l: Long) {
        //路由跳转到剧详情页
        navigate("drama/detail", bundleOf("data" to dpDrama))
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            dramaIndexView?.visibility = View.GONE
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }

    /**
     * Layout changes happen on every relayout of the title, so the hidden state is reapplied
     * whenever the SDK lays it out again.
     */
    private val layoutListener =
        View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

    private fun onLayoutChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // 保持SDK自带的集数标题隐藏
        dramaIndexView?.visibility = View.GONE
    }

    /**
     * 设置当前播放剧提示
     */
    private fun bindDramaItems() {
        // Goes through every child of the pager, not only the selected page, so every loaded drama
        // container gets an overlay.
        drawPager?.let { pager ->
            val childCount = pager.childCount
            if (childCount <= 0) {
                return
            }
            for (i in 0 until childCount) {
                val child: View? = pager.getChildAt(i)
                // Only SDK drama containers are handled; inside each one, the entry layout and
                // desc hint must exist, or the !! calls throw.
                if (child != null && child.id == R.id.ttdp_drama_container) {
                    val enterLayout =
                        child.findViewById<ConstraintLayout>(R.id.ttdp_drama_enter_layout)!!
                    enterLayout.visibility = View.GONE
                    val descHint =
                        enterLayout.findViewById<TextView>(R.id.ttdp_drama_desc_hint)!!.text
                    // The hint must have a second part after a space, because buildText[1] is read
                    // without a check. For "《Name》已完结 共80集", part 0 is "《Name》已完结" and part 1
                    // yields a total of 80.
                    val buildText =
                        descHint.split(" ")
                    val digitRegex = Regex("\\d+")
                    var total = 0
                    // Every digit run in part 1 is added up, so a part with a single number gives
                    // that number directly.
                    digitRegex.findAll(buildText[1]).forEach { digit ->
                        total += digit.value.toInt()
                    }
                    val dramaDto: DPDrama = DPDrama().apply {
                        // With the example above, status becomes 0 because the title part contains
                        // the completed marker, and the title becomes "Name" once the brackets and
                        // marker are removed.
                        status = if (buildText[0].contains("已完结")) 0 else 1
                        this.total = total
                        title = Regex("""《|》|已完结""").replace(buildText[0], "")
                    }
                    var dramaMsgView = child.findViewById<DramaMsgView>(R.id.drama_bottom_msg)
                    // The message view is created once per page container and found by its id
                    // after that. Reused pages get setData and their follow state again, so only
                    // the click handlers below are set up once.
                    if (dramaMsgView == null) {
                        dramaMsgView = DramaMsgView(requireContext()).apply {
                            id = R.id.drama_bottom_msg
                        }
                        val layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.BOTTOM
                            bottomMargin = pager.dp(17f)
                        }
                        // setData runs before the view is added, so the first layout already shows
                        // the parsed drama.
                        dramaMsgView.setData(dramaDto)
                        (child as FrameLayout).addView(dramaMsgView, layoutParams)
                        // Both detail actions read currentDrama when clicked, so they open the
                        // drama that is playing then, not the parsed dramaDto.
                        dramaMsgView.click { // 打开剧集详情
                            navigate("drama/detail", bundleOf("data" to currentDrama))
                        }
                        dramaMsgView.setChoiceSets {
                            navigate("drama/detail", bundleOf("data" to currentDrama))
                        }
                        // Users who are not logged in go to the login route, and the follow state
                        // stays unchanged.
                        dramaMsgView.setFollowClickListener { view ->
                            if (!UserData.isLoggedIn()) {
                                navigate("login/account")
                                return@setFollowClickListener
                            }
                            // A selected button means the drama is followed; unfollowing goes
                            // through CancelFollowDialog, whose callback clears the selection. A
                            // follow request runs only while currentDrama is known.
                            if (view.isSelected) {
                                currentDrama?.let {
                                    CancelFollowDialog(
                                        requireContext(), it.id.toInt()
                                    ) {
                                        view.isSelected = false
                                    }.show()
                                }
                            } else {
                                followDramaFromView(view)
                            }
                        }

                    } else {
                        dramaMsgView.setData(dramaDto)
                    }
                    // The follow state is read from followedList when the view is created and
                    // when it is reused. If the list loads later, it shows on the next bind.
                    dramaMsgView.setFollowState(followedList.find { item ->
                        item.dramaId == currentDrama?.id
                    } != null)
                }
            }
        }
    }

    /**
     * 拉取已追剧列表
     */
    private fun loadFollowedList() {
        // Replaces the whole list with the response, so entries from an earlier user or an earlier
        // load do not stay.
        ApiHolder.create(null, FollowApi::class.java).followDrama(1).enqueueWithFragment(this) {
            followedList.clear()
            followedList.addAll(it.list)
        }
    }

    private fun followDramaFromView(view: View) {
        currentDrama?.let {
            // The request sends the playing drama's id and its current index; the button is
            // selected and the response message shown only when the callback runs.
            ApiHolder.create(null, FollowApi::class.java).collectDrama(it.id.toInt(), it.index).enqueueWithFragment(this) { res ->
                view.isSelected = true
                toast(res.message)
            }
        }
    }

    companion object {
        fun newInstance(): RecommendFragment {
            return RecommendFragment()
        }
    }

    /**
     * Widget playback follows this fragment's lifecycle; the same calls also come from StopFlag
     * events.
     */
    override fun onResume() {
        super.onResume()
        Log.d("RecommendFragment", "onResume")
        drawWidget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d("RecommendFragment", "onPause")
        drawWidget?.fragment?.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        drawWidget?.fragment?.onHiddenChanged(hidden)
    }

    /**
     * Keeps the widget fragment's visibility hint the same as this fragment's, after the initial
     * copy made in createDrawWidget.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        drawWidget?.fragment?.setUserVisibleHint(isVisibleToUser)
    }
}
