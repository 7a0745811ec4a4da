// Stand-in for PageIndicatorView's WormDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's dot renderer uses: the drawer of the worm animation;
// only its construction, which is all the app calls.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class DotShapeRenderer extends BaseRenderer {

    public DotShapeRenderer(Paint paint, AnimationSpec spec) {
        super(paint, spec);
    }
}
