/*
 * Observer adapter that forwards every received value to the block lambda.
 */
package me.dradalin.framework

import androidx.lifecycle.Observer

class LiveBusObserveForever<T>(val block: (T) -> Unit) : Observer<T> {
	override fun onChanged(t: T) = block(t)
}
