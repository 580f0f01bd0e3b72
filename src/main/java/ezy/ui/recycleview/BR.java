/*
 * Integer ids for data-binding variables, numbered in alphabetical order from 0 for _all up to 29;
 * binding code uses them to name which property changed or which variable to set.
 */
package ezy.ui.recycleview;

public class BR {
    /**
     * Id 0 stands for every property at once, which Android data binding uses to signal that all
     * bindable values changed.
     */
    public static final int _all = 0;
    public static final int amount = 1;
    public static final int appName = 2;
    public static final int cancelText = 3;
    public static final int data = 4;
    public static final int depthColor = 5;
    public static final int dramaOne = 6;
    public static final int dramaTwo = 7;
    public static final int hint = 8;
    public static final int homeIndex = 9;
    public static final int index = 10;
    public static final int isGuide = 11;
    public static final int isHide = 12;
    public static final int isLomo = 13;
    public static final int item = 14;
    public static final int label = 15;
    public static final int lockEpisodes = 16;
    public static final int message = 17;
    public static final int okText = 18;
    public static final int onClick = 19;
    public static final int position = 20;
    public static final int printType = 21;
    public static final int rareLevel = 22;
    public static final int resId = 23;
    public static final int selectedIndex = 24;
    public static final int showNum = 25;
    public static final int step = 26;
    public static final int title = 27;
    public static final int user = 28;
    public static final int version = 29;
}
