/*
 * Gesture callbacks for a PinchImageView: a double tap animates between the fitted scale and a 4x
 * zoom centred on the tap, a fling starts a fling animation, and single tap and long press are
 * forwarded to the view's own listeners. Double tap and fling are ignored unless the view is in
 * the matching pinch mode, no scale animation is running and layout is ready. Each new animation
 * cancels running ones first and is stored on the view, so later gestures can check scaleAnimator.
 */
package app.ui;

import android.animation.Animator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import good.time.game.componants.PinchImageView;

public final class PinchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PinchImageView view;

    @Override
    public final boolean onDoubleTap(final MotionEvent e) {
        if (this.view.getPinchMode() == 1) {
            final Animator scaleAnimator = this.view.scaleAnimator;
            if (scaleAnimator == null || !scaleAnimator.isRunning()) {
                final PinchImageView view = this.view;
                final float x = e.getX();
                final float y = e.getY();
                if (view.isLayoutReady()) {
                    // Matrices and rects come from shared pools and are returned to them at the
                    // end of the branch.
                    final PinchImageView.MatrixUtils matrixUtils = PinchImageView.MatrixUtils.INSTANCE;
                    final Matrix matrix = matrixUtils.obtainMatrix();
                    view.getFitMatrix(matrix);
                    // n is the scale that fits the image to the view; multiplying by drawMatrix's
                    // scale gives the scale on screen, n2.
                    final float n = matrixUtils.getScale(matrix)[0];
                    final float n2 = matrixUtils.getScale(view.drawMatrix)[0] * n;
                    final float n3 = view.getWidth();
                    final float n4 = view.getHeight();
                    final float n5 = 4.0f;
                    float n6 = n;
                    // The target toggles: below 4x zoom in to 4x, otherwise return to the fit
                    // scale. With fit 0.5 and no user zoom, n2 is 0.5 and the target is 4.
                    if (n2 < 4.0f) {
                        n6 = 4.0f;
                    }
                    float n7;
                    // The target is then clamped to at most 4 and at least the fit scale, so when
                    // the fit scale exceeds 4 the result is the fit scale.
                    if (!(n6 > n5)) {
                        n7 = n6;
                    }
                    else {
                        n7 = n5;
                    }
                    if (n7 < n) {
                        n7 = n;
                    }
                    final Matrix copyMatrix = matrixUtils.copyMatrix(view.drawMatrix);
                    // n8 is the relative factor to apply: 4 / 0.5 = 8 when zooming in from fit,
                    // 0.5 / 4 = 0.125 when zooming back out.
                    final float n8 = n7 / n2;
                    copyMatrix.postScale(n8, n8, x, y);
                    // The tap point is scaled in place, then moved to the view centre.
                    copyMatrix.postTranslate(n3 / 2.0f - x, n4 / 2.0f - y);
                    final Matrix copyMatrix2 = matrixUtils.copyMatrix(matrix);
                    // The fit matrix followed by the new draw matrix maps the drawable's intrinsic
                    // rect to its on-screen rect after the zoom.
                    copyMatrix2.postConcat(copyMatrix);
                    final float n9 = view.getDrawable().getIntrinsicWidth();
                    final float n10 = view.getDrawable().getIntrinsicHeight();
                    float n11 = 0.0f;
                    final RectF rect = matrixUtils.obtainRect(n9, n10);
                    copyMatrix2.mapRect(rect);
                    float n12;
                    // Narrower than the view: centre it. With view width 1080 and rect 200 to 900,
                    // n12 = 540 - 550 = -10. Wider: shift to close any gap at the left or right
                    // edge.
                    if (rect.right - rect.left < n3) {
                        n12 = n3 / 2.0f - (rect.right + rect.left) / 2.0f;
                    }
                    else if (rect.left > 0.0f) {
                        n12 = -rect.left;
                    }
                    else if (rect.right < n3) {
                        n12 = n3 - rect.right;
                    }
                    else {
                        n12 = 0.0f;
                    }
                    // The same centring or edge-closing rule applied to the vertical axis.
                    if (rect.bottom - rect.top < n4) {
                        n11 = n4 / 2.0f - (rect.bottom + rect.top) / 2.0f;
                    }
                    else if (rect.top > 0.0f) {
                        n11 = -rect.top;
                    }
                    else if (rect.bottom < n4) {
                        n11 = n4 - rect.bottom;
                    }
                    // The bounds correction is added to the target draw matrix so the animation
                    // ends already in bounds.
                    copyMatrix.postTranslate(n12, n11);
                    view.cancelAnimations();
                    // The scale animator interpolates from the current drawMatrix to the corrected
                    // target.
                    view.scaleAnimator = view.new ScaleAnimator(view.drawMatrix, copyMatrix);
                    final PinchImageView view2 = view;
                    view2.scaleAnimator.start();
                    PinchImageView.MatrixUtils.rectPool.recycle(rect);
                    matrixUtils.recycleMatrix(copyMatrix2);
                    matrixUtils.recycleMatrix(copyMatrix);
                    matrixUtils.recycleMatrix(matrix);
                }
            }
        }
        // Returning true consumes the double tap even when nothing was animated.
        return true;
    }

    @Override
    public final void onLongPress(final MotionEvent e) {
        final View.OnLongClickListener longClickListener = this.view.longClickListener;
        if (longClickListener != null) {
            longClickListener.onLongClick(this.view);
        }
    }

    @Override
    public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float n, final float n2) {
        if (this.view.getPinchMode() == 0) {
            final Animator scaleAnimator = this.view.scaleAnimator;
            if (scaleAnimator == null || !scaleAnimator.isRunning()) {
                final PinchImageView view = this.view;
                if (view.isLayoutReady()) {
                    view.cancelAnimations();
                    // GestureDetector reports velocity in pixels per second; dividing by 60 gives
                    // pixels per sixtieth of a second.
                    view.flingAnimator = view.new FlingAnimator(n / 60.0f, n2 / 60.0f);
                    final PinchImageView view2 = view;
                    view2.flingAnimator.start();
                }
            }
        }
        return true;
    }

    /**
     * GestureDetector calls this only once a double tap has been ruled out, so the click listener
     * never fires for a double tap.
     */
    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent e) {
        final View.OnClickListener clickListener = this.view.clickListener;
        if (clickListener != null) {
            clickListener.onClick(this.view);
        }
        return true;
    }

    public PinchGestureListener(final PinchImageView view) {
        super();
        this.view = view;
    }
}
