/*
 * Turns a (T) -> Unit lambda into an Observer that calls block.
 */
package me.dradalin.framework

import androidx.lifecycle.Observer

class LiveBusObserveSticky<T>(val block: (T) -> Unit) : Observer<T> {
	override fun onChanged(t: T) = block(t)
}
