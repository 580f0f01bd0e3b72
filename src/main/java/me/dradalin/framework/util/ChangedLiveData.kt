/*
 * LiveData whose setValue and postValue skip values equal, by equals, to the current one, so
 * observers are notified only when the value actually changes.
 */
package me.dradalin.framework.util

import androidx.lifecycle.LiveData

/**
 * 值改变时才替换
 */

class ChangedLiveData<T> : LiveData<T> {

    constructor() : super()

    constructor(value: T) : this() {
        setValue(value)
    }

    public override fun postValue(value: T) {
        if (value != getValue()) {
            super.postValue(value)
        }
    }

    public override fun setValue(value: T) {
        if (value != getValue()) {
            super.setValue(value)
        }
    }

}
