// Stand-in for PageIndicatorView's ThinWormDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's dot renderer uses: the drawer of the thin worm
// animation; only its construction, which is all the app calls.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class PillRenderer extends BaseRenderer {

    public PillRenderer(Paint paint, AnimationSpec spec) {
        super(paint, spec);
    }
}
