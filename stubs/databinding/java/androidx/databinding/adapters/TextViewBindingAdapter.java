// Stand-in for the data-binding runtime's TextViewBindingAdapter (androidx.databinding.adapters),
// which no registry here serves: sets a TextView's text unless it already shows the same text.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0) || TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
