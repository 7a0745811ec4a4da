package app.pager;

import android.view.View;

public final class ZoomOutPageTransformer implements com.smarteist.autoimageslider.a_2.k_2 {

    @Override
    public final void a(View page, float position) {
        if (position < -1.0f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0f);

        } else if (position <= 1.0f) { // [-1,1]

            // Scale and alpha shrink linearly with distance from the centre, floored at the
            // minimums. Position 0.2 gives 0.8 for both; position 0.5 gives scale 0.65 and alpha
            // 0.5.
            page.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));

            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0f);
        }
    }

    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;
}
