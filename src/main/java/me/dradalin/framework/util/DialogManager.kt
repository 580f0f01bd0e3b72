/*
 * Observer that, when its owner is destroyed, removes and empties that owner's dialog list in the
 * store and drops the owner from the shared dialogs flag map.
 */
package me.dradalin.framework.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class DialogManager {
    class DialogLifecycle(private val owner: LifecycleOwner, private val store: DialogStore) : LifecycleObserver {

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
