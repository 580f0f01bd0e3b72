/*
 * A ShapeOfView that clips its content to a four-sided shape whose right edge is cut in at the top
 * and bottom. The sizes come from XML attributes in init or from setRightCutSize, which then calls
 * requiresShapeUpdate so the shape is rebuilt. Each time the library asks for a path, the
 * clip-path creator registered in init reads the current fields and passes them to generatePath.
 */
package ezy.ui.widget.cutview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import io.github.florent37.shapeofview.ShapeOfView;
import io.github.florent37.shapeofview.manager.ClipPathManager;
import me.dradalin.framework.R;

public class BottomCutCornerView extends ShapeOfView {

    /**
     * Reused for each clip-path request, so no new RectF is allocated per layout.
     */
    private final RectF rectF = new RectF();
    /**
     * The left-side sizes stay 0, since neither init nor setRightCutSize changes them and
     * generatePath ignores them.
     */
    private int topLeftCutSize = 0;
    private int topRightCutSize = 0;
    private int bottomRightCutSize = 0;
    private int bottomLeftCutSize = 0;

    public BottomCutCornerView(Context context) {
        super(context);
        init(context, null);
    }

    public BottomCutCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomCutCornerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomCutCornerView);
            // A missing attribute keeps the current default of 0.
            bottomRightCutSize = a.getDimensionPixelSize(R.styleable.BottomCutCornerView_cutCorner_bottomRightSize, bottomRightCutSize);
            topRightCutSize = a.getDimensionPixelSize(R.styleable.BottomCutCornerView_cutCorner_topRightSize, topRightCutSize);
            a.recycle();
        }

        setClipPathCreator(new ClipPathManager.ClipPathCreator() {
            @Override
            public Path createClipPath(int width, int height) {
                // Covers the whole view, so the path runs from 0 to width and height.
                rectF.set(0, 0, width, height);
                return generatePath(rectF, topLeftCutSize, topRightCutSize, bottomRightCutSize, bottomLeftCutSize);
            }

            @Override
            public boolean requiresBitmap() {
                return false;
            }
        });
    }

    /**
     * With width 100, height 50, top-right 20 and bottom-right 10, the corners are (0,0), (80,0),
     * (90,50) and (0,50); negative sizes clamp to 0, so both sizes at 0 give a plain rectangle.
     */
    private Path generatePath(RectF rect, float topLeftSize, float topRightSize, float bottomRightSize, float bottomLeftSize) {
        final Path path = new Path();
        if (topRightSize < 0) {
            topRightSize = 0;
        }
        if (bottomRightSize < 0) {
            bottomRightSize = 0;
        }
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right - topRightSize, rect.top);
        path.lineTo(rect.right - bottomRightSize, rect.bottom);
        path.lineTo(rect.left, rect.bottom);
        path.lineTo(rect.left, rect.top);
        path.close();
        return path;
    }

    public void setRightCutSize(int topRightCutSize, int bottomRightCutSize) {
        this.topRightCutSize = topRightCutSize;
        this.bottomRightCutSize = bottomRightCutSize;
        requiresShapeUpdate();
    }
}
