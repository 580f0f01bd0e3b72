package com.valvovex.theater.modules.main

import android.text.TextUtils
import com.valvovex.theater.modules.main.ui.UpdateActivity
import com.xuexiang.xupdate.c.h
import com.xuexiang.xupdate.c_2
import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.service.DownloadService
import ezy.arch.router.Request2
import ezy.arch.router.RouteHandler
import java.lang.ref.WeakReference
import me.dradalin.framework.AppContext
import me.dradalin.framework.data.AppUpgrade
import me.dradalin.framework.extenstion.launchResult
import me.dradalin.framework.extenstion.showToast
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.network.GsonHolder
import me.dradalin.framework.api.UserApi
import me.dradalin.framework.util.getCacheDir
import org.koin.core.context.GlobalContext

/**
 * App版本更新检测
 */
class UpdateChecker : RouteHandler {


    override fun handle(request: Request2) {
        // Callbacks capture only this weak reference, so a late error callback does not keep the
        // request alive.
        val reqRef = WeakReference(request)
        reqRef.get()?.let { req ->

            val topResId = GlobalContext.get().koin.getProperty<Int>("upgradeTopResId")
            // Any of these properties may be absent; a null value skips its setter below.
            val btnBg = GlobalContext.get().koin.getProperty<Int>("upgradeBtnColor")
            val themeColor = GlobalContext.get().koin.getProperty<Int>("upgradeThemeColor")

            com.xuexiang.xupdate.b_2.a()
                .a { showUpdateError(reqRef, it) }
            com.xuexiang.xupdate.b_2.a(AppContext.application)
                .a("--")
                .a(CloudUpdateChecker())
                .a(true)
                .a { entity, updateProxy, promptEntity ->
                    showUpdatePrompt(entity, updateProxy, promptEntity)
                }.apply {
                    topResId?.let { this.b(it) }
                    btnBg?.let { this.c(it) }
                    themeColor?.let { this.a(it) }
                }
                .update()

        }
    }

    private fun showUpdateError(
        weakRequest: WeakReference<Request2>,
        e: UpdateError
    ) {
        e.printStackTrace()
        weakRequest.get()?.apply {
            // A missing "isSilent" extra defaults to 0, so errors are toasted unless the caller
            // passes exactly 1.
            val isSilent = extras.getInt("isSilent", 0) == 1

            if (!isSilent) {
                val msg = e.toString()
                showToast(msg)
            }
        }
    }

    private fun showUpdatePrompt(
        updateEntity: UpdateEntity,
        updateProxy: h,
        promptEntity: PromptEntity
    ) {
        val callback = UpdateCallbackAdapter(updateProxy)
        updateEntity.l().a(true)
        UpdateActivity.start(
            AppContext.application, updateEntity, callback, promptEntity
        )
    }

    class UpdateCallbackAdapter(private val mUpdateProxy: h) : com.xuexiang.xupdate.c.b {

        override fun a(): String {
            return mUpdateProxy.a()
        }

        override fun a(updateEntity: UpdateEntity, unZipProxy: com.xuexiang.xupdate.service.a_2?) {
            mUpdateProxy.a(updateEntity, unZipProxy)
        }

        override fun b() {
            mUpdateProxy.g()
        }

        override fun c() {
            // Unlike the other methods, this one calls c_2.b with a() and false before forwarding
            // to the proxy.
            c_2.b(a(), false)
            mUpdateProxy.h()
        }

        override fun d() {
            mUpdateProxy.i()
        }
    }


    class CloudUpdateChecker : com.xuexiang.xupdate.c.a.d() {

        override fun a(
            isPost: Boolean,
            url: String,
            params: Map<String, Any?>,
            updateProxy: h
        ) {
            // The upgrade request is made only when all three checks fail; otherwise the proxy is
            // told at once and code 2003 is reported.
            if (!DownloadService.a() && !c_2.a(url) && !c_2.b(url)) {
                // Set to true before the request; both callbacks below set it back to false first,
                // so success and failure leave the same state.
                c_2.a(url, true)
                ApiHolder.instance.create(null, UserApi::class.java)
                    .appUpgrade(AppContext.getWalleChannel(AppContext.application))
                    .launchResult({
                        c_2.a(url, false)
                        updateProxy.e()
                        c_2.a(2000, it.message)
                    }, {
                        c_2.a(url, false)
                        updateProxy.e()

                        val json = GsonHolder.get().toJson(it)
                        if (!TextUtils.isEmpty(json)) {
                            com.xuexiang.xupdate.utils.h.a(buildUpdateEntity(it), json, updateProxy)
                        } else {
                            c_2.a(2005)
                        }
                    })
            } else {
                updateProxy.e()
                c_2.a(2003)
            }
        }


        private fun buildUpdateEntity(data: AppUpgrade): UpdateEntity? {
            var updateStatus = data.updateStatus

            if (updateStatus != 0) {
                // Zero is kept as is; any other status is rechecked against the installed version.
                updateStatus = resolveUpdateStatus(updateStatus, data.versionCode)
            }
            val entity = UpdateEntity()

            // Status 0 sets only a(false) and no version fields; 2 and 3 each add one extra flag
            // to the shared fields; any other value gets just the shared fields.
            when (updateStatus) {
                0 -> {
                    entity.a(false)
                }
                2 -> {
                    entity.b(true)
                    entity.a(true)
                        .c(data.modifyContent)
                        .a(data.versionCode)
                        .b(data.versionName)
                        .d(data.downloadUrl)
                        .a(data.apkSize)
                        .a(getCacheDir().path)
                        .e(data.apkMd5)
                }
                3 -> {
                    entity.c(true)
                    entity.a(true)
                        .c(data.modifyContent)
                        .a(data.versionCode)
                        .b(data.versionName)
                        .d(data.downloadUrl)
                        .a(data.apkSize)
                        .a(getCacheDir().path)
                        .e(data.apkMd5)
                }
                else -> {
                    entity.a(true)
                        .c(data.modifyContent)
                        .a(data.versionCode)
                        .b(data.versionName)
                        .d(data.downloadUrl)
                        .a(data.apkSize)
                        .a(getCacheDir().path)
                        .e(data.apkMd5)
                }
            }
            // Always returns a non-null entity, even for status 0.
            return entity
        }

        /**
         * 检测，可需要更新新版本
         */
        private fun resolveUpdateStatus(updateStatus: Int, newVersionCode: Int): Int {
            val versionCode = com.xuexiang.xupdate.utils.h.a(com.xuexiang.xupdate.b_2.getContext())
            // Equal codes mean no update: installed 120 and server 120 give 0, while server 121
            // keeps the server's status.
            return if (newVersionCode <= versionCode) {
                com.xuexiang.xupdate.b.c.d("云端获取的最新版本小于等于应用当前的版本，不需要更新！当前版本:$versionCode, 云端版本:$newVersionCode")
                0
            } else {
                updateStatus
            }
        }
    }
}
