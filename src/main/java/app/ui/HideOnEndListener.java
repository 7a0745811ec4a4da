/*
 * Listener that hides the panel's circular-reveal view when the watched animation ends; start,
 * cancel and repeat do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class HideOnEndListener implements Animator.AnimatorListener {
    public final SlidingMenu panel;

    @Override
    public final void onAnimationStart(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // A cancelled Animator also calls onAnimationEnd, so the view is hidden after a cancel as
        // well.
        final View circularRevealView = this.panel.circularRevealView;
        circularRevealView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    public HideOnEndListener(final SlidingMenu SlidingMenu) {
        panel = SlidingMenu;
    }
}
