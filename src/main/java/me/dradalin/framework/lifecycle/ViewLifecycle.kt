/*
 * Ties a Lifecycle to a View's window attachment: attaching moves the registry to STARTED and
 * detaching moves it to DESTROYED. Observers tied to this owner are therefore dropped once the
 * view leaves its window. If the view is already attached when this is built, it starts right
 * away. Registry errors are printed and swallowed.
 */
package me.dradalin.framework.lifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.elvishew.xlog.XLog

/** 将View.window 与 Lifecycle 绑定 */
class ViewLifecycle(view: View): View.OnAttachStateChangeListener, LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry

    init {
        // The registry begins in INITIALIZED; ON_START moves it through CREATED to STARTED.
        if (view.isAttachedToWindow) try { registry.handleLifecycleEvent(Lifecycle.Event.ON_START) } catch (e: Exception){e.printStackTrace()}
        view.addOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {
        XLog.v("onViewDetachedFromWindow")
        // The check skips a second destroy when the view detaches again.
        try { if (registry.currentState != Lifecycle.State.DESTROYED) registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY) } catch (e: Exception){e.printStackTrace()}
    }

    override fun onViewAttachedToWindow(v: View) {
        XLog.v("onViewAttachedToWindow")
        try { registry.handleLifecycleEvent(Lifecycle.Event.ON_START) } catch (e: Exception){e.printStackTrace()}
    }
}
