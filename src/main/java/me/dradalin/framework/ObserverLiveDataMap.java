/*
 * Pairs observers with their own MutableLiveData in a concurrent map; LifecycleRemover drops an
 * entry on destroy.
 */
package me.dradalin.framework;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.ConcurrentHashMap;

public class ObserverLiveDataMap<T> {
    ConcurrentHashMap<Observer<? super T>, MutableLiveData<T>> observerLiveDataMap;
}
