/*
 * Provides a process-wide event bus with one BusLiveData per class key. Each set or post raises
 * version, and each observer wrapper remembers the version when it was registered and passes on
 * only values set after that. This means a new observer does not get the current value the way
 * plain LiveData gives it. Sticky observers get stickyValue from postSticky instead of that
 * skipped value.
 */
package me.dradalin.framework

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.DisposableHandle

@Suppress("UNCHECKED_CAST")
object LiveBus {

    private val busMap by lazy { ConcurrentHashMap<Class<*>, BusLiveData<*>>() }

    /**
     * The stdlib getOrPut for a ConcurrentMap stores at most one instance per class even when
     * callers race. The cast is unchecked and relies on each class key always getting the same T.
     */
    fun <T : Any> getLiveData(clazz: Class<T>): BusLiveData<T> = busMap.getOrPut(clazz) { BusLiveData<T>() } as BusLiveData<T>

    class BusLiveData<T> : MutableLiveData<T>() {
        // Starts at -1 so that a wrapper built before any value also starts at -1, and the first
        // setValue (version 0) is delivered.
        private var version = -1
        private var stickyValue: T? = null
        // The wrapper each observeForever observer is registered as, so removeObserver finds it.
        private val foreverWrappers = HashMap<Observer<in T>, Observer<in T>>()

        // The wrapper is not put in foreverWrappers; dispose passes the wrapper itself, which
        // removeObserver's fallback handles.
        fun observeDisposable(observer: Observer<in T>): DisposableHandle {
            val wrapper = ObserverWrapper(observer, this, false)
            super.observeForever(wrapper)
            return object : DisposableHandle {
                override fun dispose() {
                    removeObserver(wrapper)
                }
            }

        }


        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, ObserverWrapper(observer, this, false))
        }

        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(ObserverWrapper<T>(observer, this, false).also { foreverWrappers[observer] = it })
        }

        override fun removeObserver(observer: Observer<in T>) {
            // Observers added through observe, or wrappers passed directly, are not in the map and
            // are removed as given.
            val registered: Observer<in T> = foreverWrappers.remove(observer) ?: observer
            super.removeObserver(registered)
        }

        override fun setValue(value: T) {
            /**
             * value传入前,在这里改别版本即可
             */
            ++version
            super.setValue(value)
        }

        override fun postValue(value: T) {
            /**
             * value传入前,在这里改别版本即可
             */
            ++version
            super.postValue(value)
        }

        fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, ObserverWrapper(observer, this, true))
        }

        fun postSticky(value: T) {
            // stickyValue is set before posting and is never cleared, so every later sticky
            // observer replays it on its initial dispatch.
            stickyValue = value
            postValue(value)
        }

        private class ObserverWrapper<T> internal constructor(
            private val observer: Observer<in T>,
            private val liveData: BusLiveData<*>,
            private val sticky: Boolean
        ) :
            Observer<T> {
            private var lastVersion: Int = liveData.version

            // 只分发注册之后的新值，sticky 观察者在没有新值时收到粘性值
            override fun onChanged(t: T) {
                if (lastVersion >= liveData.version) {
                    // A sticky observer receives stickyValue in place of the current value that
                    // was skipped.
                    if (sticky && liveData.stickyValue != null) {
                        observer.onChanged(liveData.stickyValue as T)
                    }
                    return
                }
                lastVersion = liveData.version
                observer.onChanged(t)
            }
        }
    }
}
