// Stand-in for the drama-content SDK (com.bytedance.sdk.dp), which no registry here serves: the
// app's privacy answers.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
