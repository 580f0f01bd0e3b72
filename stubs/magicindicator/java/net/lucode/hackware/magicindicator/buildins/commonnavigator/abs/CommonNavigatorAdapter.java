// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// what the app gives a CommonNavigator: the number of tabs, each title view, the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
