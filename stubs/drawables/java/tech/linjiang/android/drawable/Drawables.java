// Stand-in for the "Drawables" data-binding helper (tech.linjiang.android.drawable), which no
// registry here serves. The generated bindings call its background adapter with every attribute in
// place, unset ones as null or 0: per view state a group of shape attributes, then one drawable per
// state. It builds the view's background from them.
package tech.linjiang.android.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class Drawables {
    /** Attributes in one state's group, in the order the bindings pass them. */
    private static final int GROUP_SIZE = 29;
    private static final int SHAPE = 0, SOLID_COLOR = 1, STROKE_COLOR = 2, STROKE_WIDTH = 3, DASH_WIDTH = 4,
            DASH_GAP = 5, RADIUS = 6, TOP_LEFT_RADIUS = 7, BOTTOM_LEFT_RADIUS = 8, TOP_RIGHT_RADIUS = 9,
            BOTTOM_RIGHT_RADIUS = 10, START_COLOR = 11, CENTER_COLOR = 12, END_COLOR = 13, GRADIENT_TYPE = 14,
            GRADIENT_ANGLE = 15, CENTER_X = 16, CENTER_Y = 17, GRADIENT_RADIUS = 18, PADDING_LEFT = 19,
            WIDTH = 23, HEIGHT = 24;
    /** The states after the first (normal) group, in group order. */
    private static final int[] STATES = {android.R.attr.state_checked, android.R.attr.state_checkable,
            android.R.attr.state_enabled, android.R.attr.state_focused, android.R.attr.state_pressed,
            android.R.attr.state_selected};

    /**
     * Sets the view's background: args are the state groups (normal first) followed by one drawable
     * per group; a state's drawable wins over its shape. A state with nothing set is left out.
     */
    public static void setViewBackground(View view, Object... args) {
        int groups = (args.length) / (GROUP_SIZE + 1);
        float density = view.getResources().getDisplayMetrics().density;
        Drawable normal = null;
        StateListDrawable states = new StateListDrawable();
        boolean hasStates = false;
        for (int g = groups - 1; g >= 0; g--) {
            Object given = args[groups * GROUP_SIZE + g];
            Drawable drawable = given instanceof Drawable ? (Drawable) given : shape(args, g * GROUP_SIZE, density, g == 0);
            if (drawable == null) {
                continue;
            }
            if (g == 0) {
                normal = drawable;
            } else {
                states.addState(new int[]{STATES[g - 1]}, drawable);
                hasStates = true;
            }
        }
        if (hasStates) {
            states.addState(new int[0], normal);
            view.setBackground(states);
        } else {
            view.setBackground(normal);
        }
    }

    /** The shape one group describes, or null where it sets no colour (unless always). */
    private static GradientDrawable shape(Object[] args, int at, float density, boolean always) {
        Integer solid = (Integer) args[at + SOLID_COLOR];
        Integer strokeWidth = (Integer) args[at + STROKE_WIDTH];
        Integer start = (Integer) args[at + START_COLOR];
        Integer end = (Integer) args[at + END_COLOR];
        if (!always && solid == null && strokeWidth == null && start == null && end == null) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(intOf(args[at + SHAPE]));
        if (start != null && end != null) {
            Integer center = (Integer) args[at + CENTER_COLOR];
            drawable.setColors(center == null ? new int[]{start, end} : new int[]{start, center, end});
            drawable.setGradientType(intOf(args[at + GRADIENT_TYPE]));
            drawable.setOrientation(orientation(intOf(args[at + GRADIENT_ANGLE])));
            Float centerX = (Float) args[at + CENTER_X];
            Float centerY = (Float) args[at + CENTER_Y];
            drawable.setGradientCenter(centerX == null ? 0.5f : centerX, centerY == null ? 0.5f : centerY);
            drawable.setGradientRadius(floatOf(args[at + GRADIENT_RADIUS]) * density);
        } else if (solid != null) {
            drawable.setColor(solid);
        }
        if (strokeWidth != null) {
            drawable.setStroke(Math.round(strokeWidth * density), intOf(args[at + STROKE_COLOR]),
                    floatOf(args[at + DASH_WIDTH]) * density, floatOf(args[at + DASH_GAP]) * density);
        }
        float tl = floatOf(args[at + TOP_LEFT_RADIUS]), bl = floatOf(args[at + BOTTOM_LEFT_RADIUS]);
        float tr = floatOf(args[at + TOP_RIGHT_RADIUS]), br = floatOf(args[at + BOTTOM_RIGHT_RADIUS]);
        if (tl != 0 || bl != 0 || tr != 0 || br != 0) {
            drawable.setCornerRadii(new float[]{tl * density, tl * density, tr * density, tr * density,
                    br * density, br * density, bl * density, bl * density});
        } else {
            drawable.setCornerRadius(floatOf(args[at + RADIUS]) * density);
        }
        Integer width = (Integer) args[at + WIDTH];
        Integer height = (Integer) args[at + HEIGHT];
        if (width != null || height != null) {
            drawable.setSize(width == null ? -1 : Math.round(width * density), height == null ? -1 : Math.round(height * density));
        }
        Integer paddingLeft = (Integer) args[at + PADDING_LEFT];
        if (paddingLeft != null) {
            Integer top = (Integer) args[at + PADDING_LEFT + 1], right = (Integer) args[at + PADDING_LEFT + 2],
                    bottom = (Integer) args[at + PADDING_LEFT + 3];
            drawable.setPadding(px(paddingLeft, density), px(top, density), px(right, density), px(bottom, density));
        }
        return drawable;
    }

    /** A gradient angle in degrees (multiples of 45, 0 = left to right) as an orientation. */
    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    private static int px(Integer dp, float density) {
        return dp == null ? 0 : Math.round(dp * density);
    }

    private static int intOf(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    private static float floatOf(Object value) {
        return value == null ? 0f : ((Number) value).floatValue();
    }
}
