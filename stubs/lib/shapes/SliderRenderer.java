// Stand-in for PageIndicatorView's SlideDrawer (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's dot renderer uses: the drawer of the slide animation;
// only its construction, which is all the app calls.
package shapes;

import android.graphics.Paint;

import savedstate.AnimationSpec;

public class SliderRenderer extends BaseRenderer {

    public SliderRenderer(Paint paint, AnimationSpec spec) {
        super(paint, spec);
    }
}
