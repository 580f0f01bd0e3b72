// Stand-in for the drama-content SDK (com.bytedance.sdk.dp), which no registry here serves: a widget
// the app places as a fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
