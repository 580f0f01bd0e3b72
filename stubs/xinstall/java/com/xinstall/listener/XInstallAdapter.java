// Stand-in for the XInstall SDK (com.xinstall), which no registry here serves: told the install
// parameters.
package com.xinstall.listener;

import com.xinstall.model.XAppData;

public abstract class XInstallAdapter {
    public abstract void onInstall(XAppData data);
}
