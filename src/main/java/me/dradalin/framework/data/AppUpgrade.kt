/*
 * Holds one app update record: checksum, size, download link, change notes, status and target
 * version.
 */
package me.dradalin.framework.data

data class AppUpgrade(
        val apkMd5: String,
        val apkSize: Long,
        val code: Int,
        val downloadUrl: String,
        val modifyContent: String,
        val updateStatus: Int,
        val versionCode: Int,
        val versionName: String
)
