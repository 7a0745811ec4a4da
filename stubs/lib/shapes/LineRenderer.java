// Stand-in for PageIndicatorView's SwapDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's dot renderer uses: the drawer of the swap animation;
// only its construction, which is all the app calls.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class LineRenderer extends BaseRenderer {

    public LineRenderer(Paint paint, AnimationSpec spec) {
        super(paint, spec);
    }
}
