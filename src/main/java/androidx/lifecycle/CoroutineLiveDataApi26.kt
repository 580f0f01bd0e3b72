package androidx.lifecycle

import java.time.Duration
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Creates a [LiveData] block that has values yielded from the [block].
 *
 * @param context The coroutine context to run the [block].
 * @param timeout At what point of time, in the absence of active observers, the running
 * block should be cancelled.
 * @param block The block to run when the [LiveData] has active observers. You can emit values
 * using the [LiveDataScope][androidx.lifecycle.LiveDataScope] receiver.
 */
public fun <T> liveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeout: Duration,
    block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = liveData(context, timeout.toMillis(), block)
