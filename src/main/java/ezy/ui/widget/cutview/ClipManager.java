/*
 * Contract for building a clipping mask path at a given size, along with its paint, its shadow
 * outline and whether it needs a bitmap.
 */
package ezy.ui.widget.cutview;

import android.graphics.Paint;
import android.graphics.Path;

public interface ClipManager {
    Path createMask(int width, int height);

    void setupClipLayout(int width, int height);

    Paint getPaint();

    Path getShadowConvexPath();

    boolean requiresBitmap();
}
