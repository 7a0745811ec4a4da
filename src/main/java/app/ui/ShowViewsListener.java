/*
 * Listener that makes the panel's bottom and top views visible as soon as the watched animation
 * starts; SlideInListener attaches it to the bottom view's slide, so both views appear as the
 * slide begins.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class ShowViewsListener implements Animator.AnimatorListener {
    public final SlidingMenu panel;

    @Override
    public final void onAnimationStart(final Animator animation) {
        final View bottomView = this.panel.bottomView;
        bottomView.setVisibility(View.VISIBLE);
        final View topView = this.panel.topView;
        topView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
    }

    public ShowViewsListener(final SlidingMenu SlidingMenu) {
        panel = SlidingMenu;
    }
}
