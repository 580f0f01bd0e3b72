package me.dradalin.framework;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * All three fields must be set before registration. onDestroy dereferences map and lifecycle
 * without null checks.
 */
class LifecycleRemover implements LifecycleObserver {
    Observer observer;
    Lifecycle lifecycle;
    ObserverLiveDataMap map;

    // Drops the observer's entry and detaches itself once the lifecycle is destroyed.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        map.observerLiveDataMap.remove(observer);
        lifecycle.removeObserver(this);
    }

}
