/*
 * Keeps two looks for one tab title, normal and selected, in plain fields. The indicator calls
 * onSelected or onDeselected, and each applies one look through show. A setter changes only the
 * stored value; the text shows it at the next such call.
 */
package ezy.ui.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A MagicIndicator tab title: its own size, colour and weight while selected and while not. Java
 * so that its settings read both as properties and as setters.
 */
public class CommonTabView extends AppCompatTextView implements IPagerTitleView {
    private boolean selectedBold;
    /**
     * Sizes are in sp, and show applies them with COMPLEX_UNIT_SP, so a size of 14 follows the
     * user's font scale.
     */
    private float normalTextSize = 14f;   // sp
    private float selectedTextSize = 14f; // sp
    private int normalColor = 0xff666666;
    private int selectedColor = 0xff222222;

    public CommonTabView(Context context, String title) {
        super(context);
        setText(title);
        // Colour, size and weight stay at the TextView defaults until the first onSelected or
        // onDeselected call.
        setGravity(Gravity.CENTER);
        setMaxLines(1);
    }

    public boolean isSelectedBold() { return selectedBold; }
    public void setSelectedBold(boolean bold) { selectedBold = bold; }
    public float getNormalTextSize() { return normalTextSize; }
    public void setNormalTextSize(float size) { normalTextSize = size; }
    public float getSelectedTextSize() { return selectedTextSize; }
    public void setSelectedTextSize(float size) { selectedTextSize = size; }
    public int getNormalColor() { return normalColor; }
    public void setNormalColor(int color) { normalColor = color; }
    public int getSelectedColor() { return selectedColor; }
    public void setSelectedColor(int color) { selectedColor = color; }

    @Override
    public void onSelected(int index, int totalCount) {
        show(selectedColor, selectedTextSize, selectedBold);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // A deselected tab is never bold, whatever selectedBold holds.
        show(normalColor, normalTextSize, false);
    }

    private void show(int color, float size, boolean bold) {
        setTextColor(color);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
