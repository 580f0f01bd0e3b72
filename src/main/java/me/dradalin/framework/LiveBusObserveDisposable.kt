/*
 * Wraps a lambda as an Observer that calls block with each value.
 */
package me.dradalin.framework

import androidx.lifecycle.Observer

class LiveBusObserveDisposable<T>(val block: (T) -> Unit) : Observer<T> {
	override fun onChanged(t: T) = block(t)
}
