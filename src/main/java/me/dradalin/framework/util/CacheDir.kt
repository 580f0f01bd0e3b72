/*
 * Returns the external cache directory when external storage is mounted and writable, else
 * internal files storage; a null external directory also falls back.
 */
package me.dradalin.framework.util

import android.os.Environment
import me.dradalin.framework.AppContext
import java.io.File

fun getCacheDir(): File =
        if (isExternalStorageWritable()) AppContext.application.externalCacheDir ?: AppContext.application.filesDir
        else AppContext.application.filesDir

fun isExternalStorageWritable() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() &&
        Environment.getExternalStorageDirectory().canWrite()
