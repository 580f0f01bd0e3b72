// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: scales the
// density so that the design width, DESIGN_WIDTH_IN_DP, fills the screen's width.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    /** The width in dp that the app's layouts are designed for. */
    public static final float DESIGN_WIDTH_IN_DP = 375f;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float fontScale = system.scaledDensity / system.density;
        float density = Math.min(system.widthPixels, system.heightPixels) / DESIGN_WIDTH_IN_DP;
        for (DisplayMetrics metrics : new DisplayMetrics[]{resources.getDisplayMetrics(), system}) {
            metrics.density = density;
            metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
            metrics.scaledDensity = density * fontScale;
        }
    }
}
