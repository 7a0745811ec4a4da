// Stand-in for PageIndicatorView's ColorDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's dot renderer uses: the drawer of the colour animation;
// only its construction, which is all the app calls.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class RingRenderer extends BaseRenderer {

    public RingRenderer(Paint paint, AnimationSpec spec) {
        super(paint, spec);
    }
}
