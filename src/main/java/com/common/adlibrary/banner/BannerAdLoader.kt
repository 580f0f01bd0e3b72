/*
 * Loads a banner ad into a container view and attaches two callbacks that share that container and
 * the same ad object. loadBannerAd creates the ad, attaches the show listener, sizes the request
 * from the container and starts the load. It returns the ad right away, before loading finishes.
 * The load callback adds the ad view on success and clears the container on failure; the show
 * listener clears the container and destroys the ad when it closes.
 */
package com.common.adlibrary.banner

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.elvishew.xlog.XLog

object BannerAdLoader {

    /**
     * The container's measuredWidth and measuredHeight become the requested image size, so calling
     * this before layout requests a 0 by 0 image.
     */
    fun loadBannerAd(context: Activity, adUnitId: String, bannerView: ViewGroup): GMBannerAd {
        // 创建 GMBannerAd 对象
        val bannerAd = GMBannerAd(context, adUnitId)
        // 设置展示监听器
        bannerAd.setAdBannerListener(BannerAdListener(bannerView, bannerAd))

        val loadCallback = BannerLoadCallback(bannerView, bannerAd)

        // 创建广告请求参数 GMAdSlotBanner
        val slotBanner = GMAdSlotBanner.Builder()
            .setBannerSize(6)
            .setImageAdSize(bannerView.measuredWidth, bannerView.measuredHeight)
            .build()

        // 执行广告加载请求
        bannerAd.loadAd(slotBanner, loadCallback)

        return bannerAd
    }

    class BannerAdListener(private val bannerView: ViewGroup, private val ad: GMBannerAd): GMBannerAdListener {
        override fun onAdShow() {

        }
        override fun onAdShowFail(adError: AdError) {
            XLog.d("BannerAd onAdShowFail: ${adError.message}")
        }
        override fun onAdClicked() {
        }
        override fun onAdOpened() {
        }
        override fun onAdLeftApplication() {
        }
        override fun onAdClosed() {
            // Removes every child of the container, not only the ad view, before the ad is
            // destroyed.
            bannerView.removeAllViews()
            ad.destroy()
        }
    }

    class BannerLoadCallback(private val bannerView: ViewGroup, private val ad: GMBannerAd): GMBannerAdLoadCallback {
        override fun onAdFailedToLoad(adError: AdError) {
            // A failed load also empties the container, including any view placed there earlier.
            bannerView.removeAllViews()
            XLog.d("BannerAd load banner ad error : " + adError.code + ", " + adError.message)
        }

        override fun onAdLoaded() {
            // The view is added only when the ad is ready and returns a non-null view; the success
            // log below runs in every case.
            if (ad.isReady) {
                val adView = ad.bannerView
                if (null != adView) {

                    // banner广告成功返回广告view,ViewGroup通过addView方法将banner广告view添加上
                    bannerView.addView(adView)
                }
            }
            XLog.d("BannerAd banner load success ")
        }
    }
}
