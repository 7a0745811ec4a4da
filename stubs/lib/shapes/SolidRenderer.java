// Stand-in for PageIndicatorView's BasicDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's dot renderer uses: plain dots, with a stroke paint for
// the outlined ones.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class SolidRenderer extends BaseRenderer {
    public final Paint strokePaint;

    public SolidRenderer(Paint paint, AnimationSpec spec) {
        super(paint, spec);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }
}
