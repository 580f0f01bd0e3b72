// Stand-in for the data-binding runtime's ViewBindingAdapter (androidx.databinding.adapters), which
// no registry here serves: the background setter the bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
