// Stand-in for the drama-content SDK (com.bytedance.sdk.dp), which no registry here serves: told of
// drama events (the app overrides none).
package com.bytedance.sdk.dp;

public abstract class IDPDramaListener {
}
