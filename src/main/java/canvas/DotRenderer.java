/*
 * Draws one indicator dot on a canvas at centerX, centerY, sizing and coloring it from an
 * AnimationSpec. The size and color depend on whether mode equals the spec's selected position and
 * on which animation type is active. The constructor builds a set of shape renderers that all
 * share one antialiased fill Paint and the same spec. draw uses only the solid renderer's spec and
 * paints.
 */
package canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import animation.AnimationType;

import savedstate.AnimationSpec;

import shapes.ArcRenderer;
import shapes.BarRenderer;
import shapes.DotShapeRenderer;
import shapes.FillRenderer;
import shapes.LineRenderer;
import shapes.PillRenderer;
import shapes.RingRenderer;
import shapes.SliderRenderer;
import shapes.SolidRenderer;
import shapes.TextRenderer;

public final class DotRenderer {

    /**
     * Compared with spec.selectedPosition to choose between the selected and unselected color and
     * between filled and ring style.
     */
    public int mode;
    public int centerX;
    public int centerY;
    public SolidRenderer solidRenderer;
    public RingRenderer ringRenderer;
    public FillRenderer fillRenderer;
    public DotShapeRenderer dotRenderer;
    public SliderRenderer sliderRenderer;
    public ArcRenderer arcRenderer;
    public PillRenderer pillRenderer;
    public BarRenderer barRenderer;
    public LineRenderer lineRenderer;
    public TextRenderer textRenderer;

    /**
     * Every renderer receives the same Paint instance, so a style or color change made through one
     * is visible to the others.
     */
    public DotRenderer(AnimationSpec spec) {
        // Paint
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // Renderers
        solidRenderer = new SolidRenderer(paint, spec);
        ringRenderer = new RingRenderer(paint, spec);
        fillRenderer = new FillRenderer(paint, spec);
        dotRenderer = new DotShapeRenderer(paint, spec);
        sliderRenderer = new SliderRenderer(paint, spec);
        arcRenderer = new ArcRenderer(paint, spec);
        pillRenderer = new PillRenderer(paint, spec);
        barRenderer = new BarRenderer(paint, spec);
        lineRenderer = new LineRenderer(paint, spec);
        textRenderer = new TextRenderer(paint, spec);
    }

    public final void draw(Canvas canvas, boolean isSelectedItem) {
        if (ringRenderer != null) {
            SolidRenderer renderer = solidRenderer;
            int position = mode;
            int x = centerX;
            int y = centerY;
            AnimationSpec spec = renderer.spec;
            float radius = spec.radius;
            int strokeWidth = spec.stroke;
            float scaleFactor = spec.scaleFactor;
            int color = spec.selectedColor;
            int unselectedColor = spec.unselectedColor;
            int selectedPosition = spec.selectedPosition;
            AnimationType type = spec.getAnimationType();
            // && binds tighter than ||, so the radius is scaled for unselected dots under SCALE
            // and for the selected dot under SCALE_DOWN; radius 10 with scaleFactor 0.5 gives 5.
            if (type == AnimationType.SCALE && !isSelectedItem || type == AnimationType.SCALE_DOWN && isSelectedItem) {
                radius *= scaleFactor;
            }
            // Color follows mode against selectedPosition, independently of the isSelectedItem
            // flag used for scaling.
            if (position != selectedPosition) {
                color = unselectedColor;
            }
            // Unselected dots of a fill animation are drawn as rings
            Paint paint;
            if (type == AnimationType.FILL && position != selectedPosition) {
                paint = renderer.strokePaint;
                // The spec's integer stroke becomes the ring's line width.
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = renderer.fillPaint;
            }
            paint.setColor(color);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
