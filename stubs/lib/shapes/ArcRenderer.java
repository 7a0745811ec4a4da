// Stand-in for PageIndicatorView's FillDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's dot renderer uses: the drawer of the fill animation;
// only its construction, which is all the app calls.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class ArcRenderer extends BaseRenderer {

    public ArcRenderer(Paint paint, AnimationSpec spec) {
        super(paint, spec);
    }
}
