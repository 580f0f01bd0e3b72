// Stand-in for the XInstall SDK (com.xinstall), which no registry here serves: told the wake-up
// parameters, or why there are none.
package com.xinstall.listener;

import com.xinstall.model.XAppData;
import com.xinstall.model.XAppError;

public abstract class XWakeUpListener {
    public abstract void onWakeUpFinish(XAppData data, XAppError error);
}
