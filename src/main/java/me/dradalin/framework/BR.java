/*
 * Gives each binding variable name a fixed int id, from 0 to 53 with no gaps and no repeats, so
 * bindings and setVariable calls can name a variable by number. The ids are compile-time
 * constants, so Java code built against them holds the numbers themselves; changing one means
 * rebuilding that code too.
 */
package me.dradalin.framework;

/**
 * Binding variable ids. Every BR class gives one name the same id: 0 to 29 as in
 * ezy.ui.recycleview.BR, the names that only the app's layouts use after them.
 */
public class BR {
    /**
     * _all, id 0, stands for every variable at once; notifying it asks a binding to refresh all of
     * its variables.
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
    /**
     * Ids 0 to 29 run in alphabetical order; from here on they don't, so look a name up rather
     * than guessing its place.
     */
    public static final int badgeRes = 30;
    public static final int colorRes = 31;
    public static final int confirmText = 32;
    public static final int countdown = 33;
    public static final int drama = 34;
    public static final int enabled = 35;
    public static final int ep = 36;
    public static final int episodeNum = 37;
    public static final int level = 38;
    public static final int levelColor = 39;
    public static final int levelName = 40;
    public static final int lomo = 41;
    public static final int note = 42;
    public static final int price = 43;
    public static final int protocolName = 44;
    public static final int rank = 45;
    public static final int selected = 46;
    public static final int text = 47;
    public static final int userInfo = 48;
    public static final int imageId = 49;
    /**
     * drama1 and drama2 are names of their own, apart from dramaOne and dramaTwo (6 and 7).
     */
    public static final int drama1 = 50;
    public static final int drama2 = 51;
    public static final int currentPosition = 52;
    public static final int status = 53;
}
