/*
 * Listener that, when the watched animation ends, makes the panel's input field visible and gives
 * it focus; it ends the chain that SlideOutListener attaches to the top view's slide.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class RevealFocusListener implements Animator.AnimatorListener {
    public final SlidingMenu panel;

    @Override
    public final void onAnimationStart(final Animator animation) {
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        final View inputField = this.panel.inputField;
        inputField.setVisibility(View.VISIBLE);
        final View inputField2 = this.panel.inputField;
        // Visibility is set first because a view that is not visible cannot take focus.
        inputField2.requestFocus();
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
    }

    public RevealFocusListener(final SlidingMenu SlidingMenu) {
        panel = SlidingMenu;
    }
}
