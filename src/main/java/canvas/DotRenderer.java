package canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.drawer.type.BasicDrawer;
import com.rd.draw.drawer.type.ColorDrawer;
import com.rd.draw.drawer.type.DropDrawer;
import com.rd.draw.drawer.type.FillDrawer;
import com.rd.draw.drawer.type.ScaleDownDrawer;
import com.rd.draw.drawer.type.ScaleDrawer;
import com.rd.draw.drawer.type.SlideDrawer;
import com.rd.draw.drawer.type.SwapDrawer;
import com.rd.draw.drawer.type.ThinWormDrawer;
import com.rd.draw.drawer.type.WormDrawer;

/**
 * Holds one renderer per shape, all built from a single Paint and the same spec. Callers set mode,
 * centerX and centerY before each draw.
 */
public final class DotRenderer {

    public int mode;
    public int centerX;
    public int centerY;
    public BasicDrawer solidRenderer;
    public ColorDrawer ringRenderer;
    public ScaleDrawer fillRenderer;
    public WormDrawer dotRenderer;
    public SlideDrawer sliderRenderer;
    public FillDrawer arcRenderer;
    public ThinWormDrawer pillRenderer;
    public DropDrawer barRenderer;
    public SwapDrawer lineRenderer;
    public ScaleDownDrawer textRenderer;

    /**
     * Every renderer is handed the same Paint instance, already set to filled and anti-aliased.
     */
    public DotRenderer(Indicator spec) {
        // Paint
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // Renderers
        solidRenderer = new BasicDrawer(paint, spec);
        ringRenderer = new ColorDrawer(paint, spec);
        fillRenderer = new ScaleDrawer(paint, spec);
        dotRenderer = new WormDrawer(paint, spec);
        sliderRenderer = new SlideDrawer(paint, spec);
        arcRenderer = new FillDrawer(paint, spec);
        pillRenderer = new ThinWormDrawer(paint, spec);
        barRenderer = new DropDrawer(paint, spec);
        lineRenderer = new SwapDrawer(paint, spec);
        textRenderer = new ScaleDownDrawer(paint, spec);
    }

    public final void draw(Canvas canvas, boolean isSelectedItem) {
        if (ringRenderer != null) {
            BasicDrawer renderer = solidRenderer;
            int position = mode;
            int x = centerX;
            int y = centerY;
            Indicator spec = renderer.spec;
            float radius = spec.radius;
            int strokeWidth = spec.stroke;
            float scaleFactor = spec.scaleFactor;
            int color = spec.selectedColor;
            int unselectedColor = spec.unselectedColor;
            int selectedPosition = spec.selectedPosition;
            AnimationType type = spec.getAnimationType();
            // SCALE resizes every dot except the selected item, and SCALE_DOWN resizes only the
            // selected item. For example, radius 10 with scaleFactor 0.7 draws at 7.
            if (type == AnimationType.SCALE && !isSelectedItem || type == AnimationType.SCALE_DOWN && isSelectedItem) {
                radius *= scaleFactor;
            }
            // Color follows mode compared with selectedPosition, while scaling follows
            // isSelectedItem. The two are decided separately.
            if (position != selectedPosition) {
                color = unselectedColor;
            }
            // Unselected dots of a fill animation are drawn as rings
            Paint paint;
            // Unselected dots in a FILL animation are drawn as rings. All other dots, including
            // the selected one in a FILL animation, use the fill paint.
            if (type == AnimationType.FILL && position != selectedPosition) {
                paint = renderer.strokePaint;
                // The width comes from spec.stroke and is set just before the circle is drawn, so
                // it matches the current spec.
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = renderer.fillPaint;
            }
            paint.setColor(color);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
