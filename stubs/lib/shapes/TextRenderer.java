// Stand-in for PageIndicatorView's ScaleDownDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's dot renderer uses: the drawer of the scale-down
// animation; only its construction, which is all the app calls.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class TextRenderer extends BaseRenderer {

    public TextRenderer(Paint paint, AnimationSpec spec) {
        super(paint, spec);
    }
}
