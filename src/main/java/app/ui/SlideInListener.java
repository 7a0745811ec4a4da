/*
 * First link in a chained panel animation. When the watched animation starts, the top and bottom
 * views are moved 40 dp left and slid back to zero over 350 ms, and the top view also rotates to
 * -120 degrees. When the watched animation ends, the refresh icon returns to translationY 0 and
 * scale 1, and SlideOutListener takes over when that ends.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class SlideInListener implements Animator.AnimatorListener {
    public final SlidingMenu panel;

    @Override
    public final void onAnimationStart(Animator animation) {
        final SlidingMenu panel = this.panel;
        // The offset scales with screen density: at density 2.0 it is -80 px.
        final float xOffset = -40 * panel.density;
        // Jumping both views to the offset before animating makes every run start from the same
        // place, whatever their previous position.
        final View shiftedBottomView = panel.bottomView;
        shiftedBottomView.setTranslationX(xOffset);
        final View shiftedTopView = panel.topView;
        shiftedTopView.setTranslationX(xOffset);
        final View topView = panel.topView;
        topView.animate()
                .translationX(0f)
                .rotation(-120f)
                .setDuration(350)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        final View bottomView = panel.bottomView;
        bottomView.animate()
                .translationX(0f)
                .setDuration(350)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new ShowViewsListener(this.panel))
                .start();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        final View refreshIcon = this.panel.refreshIcon;
        refreshIcon.animate()
                .translationY(0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(350)
                .setInterpolator(new LinearInterpolator())
                .setListener(new SlideOutListener(this.panel))
                .start();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    public SlideInListener(final SlidingMenu SlidingMenu) {
        panel = SlidingMenu;
    }
}
