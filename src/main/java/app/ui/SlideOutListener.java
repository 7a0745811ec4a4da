/*
 * Second link in the chain that SlideInListener starts. When the refresh icon's animation ends,
 * the icon is hidden and its rotation reset, and the top view rotates back to 0 after 50 ms. After
 * 250 ms both views then slide 40 dp left over 200 ms, back to the offset they started from. When
 * the top view's slide ends, RevealFocusListener shows and focuses the input field.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class SlideOutListener implements Animator.AnimatorListener {
    public final SlidingMenu panel;

    @Override
    public final void onAnimationStart(final Animator animation) {
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        final View refreshIcon = this.panel.refreshIcon;
        // INVISIBLE keeps the icon's layout space; the rotation reset means the next run starts
        // from 0 degrees.
        refreshIcon.setVisibility(View.INVISIBLE);
        final View refreshIcon2 = this.panel.refreshIcon;
        refreshIcon2.setRotation(0.0f);
        final SlidingMenu panel = this.panel;
        final float xOffset = -40 * panel.density;
        final View rotatingTopView = panel.topView;
        // This undoes the -120 degree rotation from SlideInListener and is finished before the 250
        // ms slide begins.
        rotatingTopView.animate().rotation(0f).setDuration(150).setStartDelay(50).start();
        final View bottomView = panel.bottomView;
        bottomView.animate()
                .translationX(xOffset)
                .setDuration(200)
                .setStartDelay(250)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        final View topView = panel.topView;
        // Only the top view gets the listener, so the input field appears once, when this slide
        // ends.
        topView.animate()
                .translationX(xOffset)
                .setDuration(200)
                .setStartDelay(250)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new RevealFocusListener(this.panel))
                .start();
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
    }

    public SlideOutListener(final SlidingMenu SlidingMenu) {
        panel = SlidingMenu;
    }
}
