package me.dradalin.framework.util

import android.os.Environment
import me.dradalin.framework.Env
import java.io.File

fun getCacheDir(): File =
        if (isExternalStorageWritable()) Env.application.externalCacheDir ?: Env.application.filesDir
        else Env.application.filesDir

fun isExternalStorageWritable() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() &&
        Environment.getExternalStorageDirectory().canWrite()
