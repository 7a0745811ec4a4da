// Stand-in for PageIndicatorView's ScaleDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's dot renderer uses: the drawer of the scale animation;
// only its construction, which is all the app calls.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class FillRenderer extends BaseRenderer {

    public FillRenderer(Paint paint, AnimationSpec spec) {
        super(paint, spec);
    }
}
