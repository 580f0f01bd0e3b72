/*
 * Handles any throwable as a global error handler. invoke passes it to handle, which logs the
 * message in debug mode and then turns HTTP, IO, JSON-parse and null-value errors into toasts or a
 * dialog. HTTP and IO errors go through showError. Both handle and showError are open, so
 * subclasses can change either step.
 */
package me.dradalin.framework.extenstion

import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import ezy.handy.extension.toast
import java.io.IOException
import kotlin.KotlinNullPointerException
import me.dradalin.framework.AppContext
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.ui.dialog.ClearAuthHintDialog
import retrofit2.HttpException

/**
 * 全局接口异常捕捉，
 */
open class ErrorHandler : (Throwable) -> Unit {

    /**
     * 全局异常捕捉
     */
    override operator fun invoke(throwable: Throwable) {
        handle(throwable)
    }

    /**
     * 处理网络请求异常
     */
    open fun handle(throwable: Throwable) {
        if (AppContext.debugFlag) {
            XLog.d(throwable.message ?: "")
        }

        // With no current activity, handling stops here, so nothing is shown and no stack trace is
        // printed.
        val activity = AppContext.currentActivity ?: return

        throwable.printStackTrace()

        // An HTTP error passes the parsed error of its response, which may be null. An IO error
        // passes null, so showError matches no branch and stays silent. Any other throwable type
        // falls through unhandled.
        when (throwable) {
            is HttpException -> showError(throwable.response()?.parseError())
            is IOException -> showError(null)
            is JsonParseException -> {
                activity.toast("数据解析异常")
                throwable.printStackTrace()
            }
            is KotlinNullPointerException -> {
                if (AppContext.debugFlag) {
                    activity.toast("声明为非空类型但响应数据为空")
                }
            }
        }
    }

    /**
     * 错误展示
     */
    open fun showError(e: ResponseError?) {
        // Error code 4001 takes priority and opens ClearAuthHintDialog. Otherwise, a non-empty
        // message is toasted.
        when {
            /***
             * 清除授权
             */
            e?.errorCode == 4001 -> {
                ClearAuthHintDialog(AppContext.currentActivity!!).show()
            }
            !e?.message.isNullOrEmpty() -> {
                AppContext.currentActivity?.toast(e?.message ?: return)
            }
        }
    }
}
