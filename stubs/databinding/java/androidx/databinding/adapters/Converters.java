// Stand-in for the data-binding runtime's Converters (androidx.databinding.adapters), which no
// registry here serves: a colour bound where a drawable is wanted.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
