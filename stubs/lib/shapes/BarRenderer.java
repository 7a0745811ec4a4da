// Stand-in for PageIndicatorView's DropDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's dot renderer uses: the drawer of the drop animation;
// only its construction, which is all the app calls.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class BarRenderer extends BaseRenderer {

    public BarRenderer(Paint paint, AnimationSpec spec) {
        super(paint, spec);
    }
}
