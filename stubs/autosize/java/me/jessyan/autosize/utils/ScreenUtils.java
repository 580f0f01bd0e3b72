// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: the system
// bars' heights, from the platform's own dimensions and the display's real size.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight() {
        return systemDimension("status_bar_height");
    }

    /** The navigation bar's height while it takes room from the app's window, else 0. */
    public static int getHeightOfNavigationBar(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return real.y > usable.y ? systemDimension("navigation_bar_height") : 0;
    }

    private static int systemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
