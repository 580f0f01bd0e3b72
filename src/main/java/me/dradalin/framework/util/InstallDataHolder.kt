/*
 * Keeps one install-time value in a process-wide singleton: loadInstallParams asks XInstall for
 * install parameters asynchronously, logs them, and stores the "uo" extra through setInstallExtra.
 */
package me.dradalin.framework.util

import com.elvishew.xlog.XLog
import com.xinstall.XInstall
import com.xinstall.listener.XInstallAdapter
import com.xinstall.model.XAppData

object InstallDataHolder {
    private var installExtra: String = ""

    fun loadInstallParams() {
        XInstall.getInstallParam(object : XInstallAdapter() {
            override fun onInstall(data: XAppData?) {
                // Null data leaves the stored value unchanged; a missing "uo" key becomes the text
                // "null" through toString.
                data?.let {
                    val channelCode = it.channelCode
                    val extraData = it.extraData
                    val uo = extraData["uo"]
                    val co = extraData["co"]
                    val timeSpan = it.timeSpan
                    XLog.d("channelCode==${channelCode} ,uo==${uo} ,co==${co} ,timeSpan==${timeSpan} ")
                    setInstallExtra(uo.toString())
                }
            }
        })
    }

    fun setInstallExtra(extra: String) {
        installExtra = extra
    }


}
