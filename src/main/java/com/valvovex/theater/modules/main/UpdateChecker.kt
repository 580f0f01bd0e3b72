/*
 * Runs an in-app update check with XUpdate when this route is handled. handle reads optional
 * prompt colours and an image from Koin properties, sets a failure listener and starts an XUpdate
 * build whose checker is CloudUpdateChecker. That checker calls the backend appUpgrade API instead
 * of fetching the update URL, turns the AppUpgrade reply into an UpdateEntity and hands it back to
 * XUpdate. When an update is offered, showUpdatePrompt opens UpdateActivity with an adapter that
 * passes user actions to the XUpdate proxy. A per-url "checking" flag in _XUpdate is set before
 * the request and cleared in both callbacks, so overlapping checks are refused.
 */
package com.valvovex.theater.modules.main

import android.text.TextUtils
import com.valvovex.theater.modules.main.ui.UpdateActivity
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.logs.UpdateLog
import com.xuexiang.xupdate.proxy.DefaultUpdateChecker
import com.xuexiang.xupdate.proxy.IPrompterProxy
import com.xuexiang.xupdate.proxy.IUpdateProxy
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xupdate.utils.UpdateUtils
import com.xuexiang.xupdate.service.DownloadService
import ezy.arch.router.Request
import ezy.arch.router.RouteHandler
import java.lang.ref.WeakReference
import me.dradalin.framework.AppContext
import me.dradalin.framework.data.AppUpgrade
import me.dradalin.framework.extenstion.launchResult
import me.dradalin.framework.extenstion.showToast
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.network.gson
import me.dradalin.framework.api.UserApi
import me.dradalin.framework.util.getCacheDir
import org.koin.core.context.GlobalContext

/**
 * App版本更新检测
 */
class UpdateChecker : RouteHandler {


    override fun handle(request: Request) {
        // The failure listener holds the request only through this weak reference. If the request
        // has been collected, the error is still printed but no toast is shown.
        val reqRef = WeakReference(request)
        reqRef.get()?.let { req ->

            val topResId = GlobalContext.get().koin.getProperty<Int>("upgradeTopResId")
            // Each property may be absent and come back null. The matching prompt option is then
            // skipped by the ?.let calls below, and the library default stays in place.
            val btnBg = GlobalContext.get().koin.getProperty<Int>("upgradeBtnColor")
            val themeColor = GlobalContext.get().koin.getProperty<Int>("upgradeThemeColor")

            // The listener is set on the shared XUpdate instance, not on the build below, so it
            // also receives errors reported through _XUpdate.onUpdateError by the checker.
            XUpdate.get()
                .setOnUpdateFailureListener { showUpdateError(reqRef, it) }
            // "--" is never fetched. CloudUpdateChecker uses the url only as the key for
            // _XUpdate's checking and prompter-shown flags.
            XUpdate.newBuild(AppContext.application)
                .updateUrl("--")
                .updateChecker(CloudUpdateChecker())
                .supportBackgroundUpdate(true)
                .updatePrompter { entity, updateProxy, promptEntity ->
                    showUpdatePrompt(entity, updateProxy, promptEntity)
                }.apply {
                    topResId?.let { this.promptTopResId(it) }
                    btnBg?.let { this.promptButtonTextColor(it) }
                    themeColor?.let { this.promptThemeColor(it) }
                }
                .update()

        }
    }

    private fun showUpdateError(
        weakRequest: WeakReference<Request>,
        e: UpdateError
    ) {
        e.printStackTrace()
        weakRequest.get()?.apply {
            // A missing "isSilent" extra reads as 0, so errors are toasted unless the caller
            // passes 1.
            val isSilent = extras.getInt("isSilent", 0) == 1

            if (!isSilent) {
                val msg = e.toString()
                showToast(msg)
            }
        }
    }

    private fun showUpdatePrompt(
        updateEntity: UpdateEntity,
        updateProxy: IUpdateProxy,
        promptEntity: PromptEntity
    ) {
        val callback = UpdateCallbackAdapter(updateProxy)
        // Download notifications are switched on before the prompt opens, so a download started
        // from the prompt shows one.
        updateEntity.downLoadEntity.setShowNotification(true)
        UpdateActivity.start(
            AppContext.application, updateEntity, callback, promptEntity
        )
    }

    /**
     * Passes every prompter call from UpdateActivity through to the IUpdateProxy it wraps.
     * cancelDownload is the only method that does more than forward.
     */
    class UpdateCallbackAdapter(private val mUpdateProxy: IUpdateProxy) : IPrompterProxy {

        override fun getUrl(): String {
            return mUpdateProxy.url
        }

        override fun startDownload(updateEntity: UpdateEntity, unZipProxy: OnFileDownloadListener?) {
            mUpdateProxy.startDownload(updateEntity, unZipProxy)
        }

        override fun backgroundDownload() {
            mUpdateProxy.backgroundDownload()
        }

        override fun cancelDownload() {
            // Unlike the other methods, this one clears the prompter-shown flag of the url before
            // forwarding to the proxy.
            _XUpdate.setIsShowUpdatePrompter(url, false)
            mUpdateProxy.cancelDownload()
        }

        override fun recycle() {
            mUpdateProxy.recycle()
        }
    }


    /**
     * Replaces the default network fetch with the backend upgrade API. It keeps the proxy
     * callbacks and error reporting that XUpdate expects from a checker.
     */
    class CloudUpdateChecker : DefaultUpdateChecker() {

        override fun checkVersion(
            isPost: Boolean,
            url: String,
            params: Map<String, Any?>,
            updateProxy: IUpdateProxy
        ) {
            // The upgrade request is made only when all three checks fail; otherwise the proxy is
            // told at once and CHECK_UPDATING is reported.
            if (!DownloadService.isRunning() && !_XUpdate.getCheckUrlStatus(url) && !_XUpdate.isShowUpdatePrompter(url)) {
                // The flag is set before the request starts. A second check that arrives meanwhile
                // takes the else branch and gets CHECK_UPDATING.
                _XUpdate.setCheckUrlStatus(url, true)
                ApiHolder.create(null, UserApi::class.java)
                    .appUpgrade(AppContext.getWalleChannel(AppContext.application))
                    .launchResult({
                        // On failure the flag is cleared and onAfterCheck is called before
                        // CHECK_NET_REQUEST is reported with the exception message.
                        _XUpdate.setCheckUrlStatus(url, false)
                        updateProxy.onAfterCheck()
                        _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, it.message)
                    }, {
                        _XUpdate.setCheckUrlStatus(url, false)
                        updateProxy.onAfterCheck()

                        // processUpdateEntity takes both the built entity and JSON text, so the
                        // reply is turned back into JSON with gson.
                        val json = gson.toJson(it)
                        if (!TextUtils.isEmpty(json)) {
                            UpdateUtils.processUpdateEntity(buildUpdateEntity(it), json, updateProxy)
                        } else {
                            _XUpdate.onUpdateError(UpdateError.CHECK_JSON_EMPTY)
                        }
                    })
            } else {
                updateProxy.onAfterCheck()
                _XUpdate.onUpdateError(UpdateError.CHECK_UPDATING)
            }
        }


        private fun buildUpdateEntity(data: AppUpgrade): UpdateEntity? {
            // A server status of 0 means no update and is kept as is. Any other status is compared
            // against the installed version first.
            var updateStatus = data.updateStatus

            if (updateStatus != 0) {
                // For example, with a server versionCode of 12 and installed 12, status 2 becomes
                // 0 and no update is offered. With installed 11 it stays 2, which makes the update
                // forced.
                updateStatus = resolveUpdateStatus(updateStatus, data.versionCode)
            }
            val entity = UpdateEntity()

            // Status 0 sets only setHasUpdate(false) and no version fields; 2 and 3 each add one extra flag
            // to the shared fields; any other value gets just the shared fields.
            when (updateStatus) {
                0 -> {
                    entity.setHasUpdate(false)
                }
                2 -> {
                    // Status 2 marks the update as forced.
                    entity.setForce(true)
                    entity.setHasUpdate(true)
                        .setUpdateContent(data.modifyContent)
                        .setVersionCode(data.versionCode)
                        .setVersionName(data.versionName)
                        .setDownloadUrl(data.downloadUrl)
                        .setSize(data.apkSize)
                        .setApkCacheDir(getCacheDir().path)
                        .setMd5(data.apkMd5)
                }
                3 -> {
                    // Status 3 lets the user ignore this version.
                    entity.setIsIgnorable(true)
                    entity.setHasUpdate(true)
                        .setUpdateContent(data.modifyContent)
                        .setVersionCode(data.versionCode)
                        .setVersionName(data.versionName)
                        .setDownloadUrl(data.downloadUrl)
                        .setSize(data.apkSize)
                        .setApkCacheDir(getCacheDir().path)
                        .setMd5(data.apkMd5)
                }
                else -> {
                    entity.setHasUpdate(true)
                        .setUpdateContent(data.modifyContent)
                        .setVersionCode(data.versionCode)
                        .setVersionName(data.versionName)
                        .setDownloadUrl(data.downloadUrl)
                        .setSize(data.apkSize)
                        .setApkCacheDir(getCacheDir().path)
                        .setMd5(data.apkMd5)
                }
            }
            // A new entity is built on every call, so this never returns null despite the nullable
            // return type.
            return entity
        }

        /**
         * 检测，可需要更新新版本
         */
        private fun resolveUpdateStatus(updateStatus: Int, newVersionCode: Int): Int {
            // The installed version code is read through XUpdate's context.
            val versionCode = UpdateUtils.getVersionCode(XUpdate.getContext())
            // An equal version code counts as no update, so only a strictly newer server build
            // keeps its status.
            return if (newVersionCode <= versionCode) {
                UpdateLog.d("云端获取的最新版本小于等于应用当前的版本，不需要更新！当前版本:$versionCode, 云端版本:$newVersionCode")
                0
            } else {
                updateStatus
            }
        }
    }
}
