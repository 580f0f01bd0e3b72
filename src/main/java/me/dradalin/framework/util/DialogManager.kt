package me.dradalin.framework.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class DialogManager {
    class DialogLifecycle: LifecycleObserver {
        private lateinit var owner: LifecycleOwner
        private lateinit var store: DialogStore

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            store.dialogs.remove(owner)?.clear()
            dialogs.remove(owner)
        }
    }

    companion object {
        val dialogs = HashMap<LifecycleOwner, Boolean>()
    }
}
