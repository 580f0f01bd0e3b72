package me.dradalin.framework.extenstion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时
 *
 * @param countdown 开始倒计时
 * @param done 倒计时结束
 * @param tick 每秒回调
 */
fun CoroutineScope.startCountdown(countdown: Int, done: () -> Unit, tick: (Int) -> Unit): Job = launch {
    // With 3, tick gets 3, 2, 1 a second apart and done follows. Zero or less calls done at once.
    for (i in countdown downTo 1) {
        tick(i)
        delay(1000)
    }
    done()
}
