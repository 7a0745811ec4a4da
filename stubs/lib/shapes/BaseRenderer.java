// Stand-in for PageIndicatorView's BaseDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves): a drawer for one animation type, holding the shared fill paint and the
// indicator settings.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class BaseRenderer {
    public final Paint fillPaint;
    public final AnimationSpec spec;

    public BaseRenderer(Paint paint, AnimationSpec spec) {
        this.fillPaint = paint;
        this.spec = spec;
    }
}
