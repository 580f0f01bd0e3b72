/*
 * Compares the installed versionName with the server androidAppVersion by padding both to the same
 * number of dot parts, left-padding each part to four digits and comparing the joined digits as
 * Long. Also reports whether the installed version is listed in androidLimitLoginVersion.
 */
package me.dradalin.framework

import com.elvishew.xlog.XLog
import ezy.handy.extension.getVersionName

/**
 * 本地版本是否比在线版本新
 */
fun isLocalVersionNewer(): Boolean {
    // 未获取到在线版本信息
    val online = AppConfig.configLiveData.value?.androidAppVersion?.split(".")?.toMutableList() ?: return false

    // Example: local "1.2" and online "1.10.1" pad to [1,2,0] and [1,10,1], which become
    // 000100020000 and 000100100001, so local is not newer.
    val local = AppContext.application.getVersionName(AppContext.application.packageName).split(".").toMutableList()
    // Both get the same number of parts, so their numbers have the same number of digits.
    while (local.size < online.size) local.add("0")
    while (online.size < local.size) online.add("0")

    val localVersion = parseVersion(local)
    val onlineVersion = parseVersion(online)

    XLog.d("local==${localVersion}   online==${onlineVersion}")

    return localVersion > onlineVersion
}

/**
 * Rewrites the list in place. Parts of four or more digits are kept unchanged, and any non-digit
 * text makes toLong throw NumberFormatException.
 */
fun parseVersion(list: MutableList<String>): Long {
    list.forEachIndexed { index, v ->

        if (v.length < 4) {
            val item = "0000".substring(0, 4 - v.length)
            list[index] = item + v
        }
    }

    return list.joinToString("").toLong()
}

/**
 * 登录是否受限
 */
fun isLoginLimited(): Boolean {
    // Returns false while no ConfigInit has arrived or the field is null.
    return AppConfig.configLiveData.value?.androidLimitLoginVersion?.contains(AppContext.application.getVersionName()) == true
}
