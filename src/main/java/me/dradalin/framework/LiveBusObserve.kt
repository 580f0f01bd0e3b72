/*
 * Adapts a lambda to an Observer by passing each value to block.
 */
package me.dradalin.framework

import androidx.lifecycle.Observer

class LiveBusObserve<T>(val block: (T) -> Unit) : Observer<T> {
	override fun onChanged(t: T) = block(t)
}
