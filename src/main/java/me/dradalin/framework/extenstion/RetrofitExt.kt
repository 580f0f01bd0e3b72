/*
 * Runs Retrofit calls as coroutines and routes each outcome to callbacks. The fragment and
 * activity variants pass their lifecycle scope to enqueueWithScope, which checks status and body
 * before delegating to enqueueResponse. That method awaits the call, may show a delayed dialog,
 * and ends with cleanup and onFinally. launchResult is a separate path that awaits the body
 * directly.
 */
package me.dradalin.framework.extenstion

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import ezy.ui.dialog.DialogUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.dradalin.framework.AppContext
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.network.gson
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.await
import retrofit2.awaitResponse
import java.io.IOException

/**
 * Any parse failure is swallowed, so null covers both an unparsable string and a null result from
 * gson.
 */
fun <T> String.fromJson(clazz: Class<T>): T? {
    return try {
        gson.fromJson(this, clazz)
    } catch (e: Exception) {
        null
    }
}

/**
 * Null when there is no error body; string() consumes the body, so it can be read only once.
 */
fun <T> Response<T>.parseError(): ResponseError? {
    return this.errorBody()?.let { it.string()?.fromJson(ResponseError::class.java) }
}


fun <T> Call<T>.enqueueWithFragment(
    fragment: Fragment,
    spinning: Boolean = false,
    message: String? = null,
    onFailure: (Throwable) -> Unit = ErrorHandler(),
    onFinally: (() -> Unit)? = null,
    onResult: (T) -> Unit
) {
    // The lifecycle scope is cancelled when the fragment is destroyed, ending the request without
    // onFailure, though onFinally still runs.
    this.enqueueWithScope(fragment.lifecycle.coroutineScope, spinning, message, onFailure, onFinally, onResult)
}

fun <T> Call<T>.enqueueWithActivity(
    activity: AppCompatActivity,
    spinning: Boolean = false,
    message: String? = null,
    onFailure: (Throwable) -> Unit = ErrorHandler(),
    onFinally: (() -> Unit)? = null,
    onResult: (T) -> Unit
) {
    this.enqueueWithScope(activity.lifecycle.coroutineScope, spinning, message, onFailure, onFinally, onResult)
}



fun <T> Call<T>.enqueueWithScope(
    scope: CoroutineScope,
    spinning: Boolean = false,
    message: String? = null,
    onFailure: (Throwable) -> Unit = ErrorHandler(),
    onFinally: (() -> Unit)? = null,
    onResult: (T) -> Unit
) {
    // A non-2xx status becomes an HttpException and a missing body a KotlinNullPointerException,
    // both sent to onFailure instead of onResult.
    this.enqueueResponse(scope, spinning, message, onFailure, onFinally) {
        if (it.isSuccessful) {
            val body = it.body()
            if (body != null) {
                onResult(body)
            } else {
                onFailure(KotlinNullPointerException("response body was null but its type was declared as non-null"))
            }
        } else {
            onFailure(HttpException(it))
        }
    }
}

fun <T> Call<T>.enqueueResponse(
    scope: CoroutineScope,
    spinning: Boolean,
    message: String?,
    onFailure: (Throwable) -> Unit,
    onFinally: (() -> Unit)?,
    onResponse: (Response<T>) -> Unit
) {
    scope.launch {
        var job: Job? = null
        var dialog: Dialog? = null
        AppContext.currentArchActivity?.run {
            if (!isFinishing && !isDestroyed) {
                // The finally block cancels this job, so a fast response never shows a dialog; for
                // example, one arriving at 400 ms cancels it during the delay.
                job = lifecycleScope.launch {
                    // 延时 1000ms
                    delay(1000)
                    // A non-empty message shows a loading dialog even when spinning is false; with
                    // neither, nothing is shown.
                    if (!spinning && message.isNullOrEmpty()) return@launch
                    dialog = if (message.isNullOrEmpty()) {
                        DialogUtil.showSpinning(this@run)
                    } else {
                        DialogUtil.showLoading(this@run, message)
                    }
                }
            }
        }

        try {
            // Exceptions thrown by onResponse itself, including from onResult, also land in the
            // catch below and reach onFailure.
            onResponse(this@enqueueResponse.awaitResponse())
        } catch (e: CancellationException) {
            // A closed screen's request ends quietly: cancellation is no failure.
            throw e
        } catch (e: Throwable) {
            onFailure(e)
        } finally {
            job?.cancel()
            dialog?.dismiss()
            onFinally?.invoke()
        }
    }
}

fun <T: Any> Call<T>.launchResult(onFailure: ((Throwable) -> Unit)? = null, onResult: (T) -> Unit) {
    // Every catch branch reports to the optional callback and prints the trace; a non-2xx status
    // or null body arrives as an exception from await.
    GlobalScope.launch(Dispatchers.Main) {
        try {
            onResult(this@launchResult.await())
        } catch (e : HttpException) {
            onFailure?.invoke(e)
            e.printStackTrace()
        } catch (e : IOException) {
            onFailure?.invoke(e)
            e.printStackTrace()
        } catch (e: NullPointerException){
            onFailure?.invoke(e)
            e.printStackTrace()
        } catch (e: Exception){
            onFailure?.invoke(e)
            e.printStackTrace()
        }
    }
}
