/*
 * Sets the process-wide default header creator, so each SmartRefreshLayout built afterwards gets a
 * CustomHeader for its own context.
 */
package com.valvovex.theater.init

import android.app.Application
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ezy.arch.initiator.Initiator
import me.dradalin.framework.ui.widget.CustomHeader

/** Every pull-to-refresh list shows the framework's header. */
class ViewInit : Initiator {
    override fun init(app: Application) {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> CustomHeader(context) }
    }
}
