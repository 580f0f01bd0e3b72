/*
 * Observes a lifecycle and stores its latest destroy or resume event in a private LiveData.
 */
package me.dradalin.framework.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

class ViewModel: LifecycleObserver {

    private val lifecycleEvents = MutableLiveData<Lifecycle.Event>()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        // LiveData's value may only be set on the main thread.
        lifecycleEvents.value = Lifecycle.Event.ON_DESTROY
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        lifecycleEvents.value = Lifecycle.Event.ON_RESUME
    }

}
