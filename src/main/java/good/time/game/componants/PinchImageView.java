/*
 * Shows a drawable as the product of a fit matrix, rebuilt from the drawable and view sizes on
 * every draw, and drawMatrix, which touch handling and the two animators change. onTouchEvent
 * moves between free, scroll and scale modes as fingers go down and up. Drags call scrollBy,
 * pinches scale drawMatrix about the pinch midpoint, and lifting a pinch calls settle. settle
 * works out an in-range target and animates drawMatrix there with ScaleAnimator, while
 * FlingAnimator keeps calling scrollBy with a shrinking velocity. MatrixUtils and RectPool hand
 * out reusable Matrix and RectF objects that callers return after use.
 */
package good.time.game.componants;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayDeque;

import app.ui.PinchGestureListener;

/**
 * An ImageView whose picture can be dragged, pinched (up to 4x over the fitted size), double-tapped
 * (PinchGestureListener zooms to 4x or back) and flung. The picture is first fitted and centred in
 * the view; drawMatrix holds the user's zoom and pan on top of that.
 */
public class PinchImageView extends AppCompatImageView {
    /**
     * No gesture is running; set after every ACTION_UP or ACTION_CANCEL.
     */
    public static final int PINCH_MODE_FREE = 0;
    /**
     * One finger drags the picture, measured from lastMovePoint.
     */
    public static final int PINCH_MODE_SCROLL = 1;
    /**
     * Two or more fingers pinch, measured from scaleBase about scaleCenter.
     */
    public static final int PINCH_MODE_SCALE = 2;
    /**
     * Relative to the fitted scale: with a fit scale of 0.5, settle caps the total scale at 2.0.
     */
    private static final float MAX_SCALE = 4.0f;

    /** Zoom and pan on top of the fit matrix. */
    public Matrix drawMatrix = new Matrix();
    /**
     * Set to null by cancelAnimations. A null or finished animator lets ACTION_DOWN and
     * ACTION_MOVE act.
     */
    public ScaleAnimator scaleAnimator;
    public FlingAnimator flingAnimator;
    /**
     * Kept here because the overrides below never pass the listeners to the superclass, so View's
     * own click handling never calls them.
     */
    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;

    private int pinchMode = PINCH_MODE_FREE;
    /**
     * Last position of the dragging finger; each move scrolls by the change from it.
     */
    private final PointF lastMovePoint = new PointF();
    /**
     * Midpoint of the two pinch fingers when scaling began; it is the pivot for pinch scaling and
     * for settle's scale clamp.
     */
    private final PointF scaleCenter = new PointF();
    /**
     * Finger distance at the last scale step. Zero means no usable pair, and ACTION_MOVE then
     * skips scaling.
     */
    private float scaleBase = 0f;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for the matrix set in onDraw to be used when drawing.
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new PinchGestureListener(this));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        longClickListener = l;
    }

    public int getPinchMode() {
        return pinchMode;
    }

    /** True once there is a drawable with a size and the view has been laid out. */
    public boolean isLayoutReady() {
        // Without these checks setRectToRect and the bound maths would work on zero sizes.
        return getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0;
    }

    /** Fills matrix with the transform that fits the drawable into the view, centred. */
    public Matrix getFitMatrix(Matrix matrix) {
        // When the layout is not ready the caller gets the identity matrix.
        matrix.reset();
        if (isLayoutReady()) {
            RectF src = MatrixUtils.INSTANCE.obtainRect(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            RectF dst = MatrixUtils.INSTANCE.obtainRect(getWidth(), getHeight());
            // CENTER uses one scale for both axes so the whole drawable fits. For example,
            // 2000x1000 into a 1000x1000 view gives scale 0.5 and a 250 px downward shift.
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            MatrixUtils.rectPool.recycle(src);
            MatrixUtils.rectPool.recycle(dst);
        }
        return matrix;
    }

    /** The fit matrix followed by drawMatrix. */
    private Matrix getCurrentMatrix(Matrix matrix) {
        getFitMatrix(matrix);
        // postConcat applies drawMatrix after the fit, so its translations and pivots are in view
        // pixels.
        matrix.postConcat(drawMatrix);
        return matrix;
    }

    /** The drawable's bounds on screen. */
    private RectF getImageBound() {
        // The returned rect comes from rectPool, and the caller must recycle it there.
        RectF rect = MatrixUtils.INSTANCE.obtainRect(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        Matrix matrix = MatrixUtils.INSTANCE.obtainMatrix();
        getCurrentMatrix(matrix).mapRect(rect);
        MatrixUtils.INSTANCE.recycleMatrix(matrix);
        return rect;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        if (isLayoutReady()) {
            Matrix matrix = MatrixUtils.INSTANCE.obtainMatrix();
            // Rebuilt on every draw, so a change of view or drawable size refits the picture with
            // no extra call.
            setImageMatrix(getCurrentMatrix(matrix));
            MatrixUtils.INSTANCE.recycleMatrix(matrix);
        }
        super.onDraw(canvas);
    }

    /**
     * Nulling the fields matters because touch handling checks for a null or finished
     * scaleAnimator before acting.
     */
    public void cancelAnimations() {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
        if (flingAnimator != null) {
            flingAnimator.cancel();
            flingAnimator = null;
        }
    }

    /** Moves the picture by (dx, dy) as far as its edges allow; false when it could not move. */
    private boolean scrollBy(float dx, float dy) {
        if (!isLayoutReady()) {
            return false;
        }
        RectF bound = getImageBound();
        // Each axis is clamped on its own, so a drag can still slide along one axis when the other
        // is at an edge.
        dx = limit(dx, bound.left, bound.right, getWidth());
        dy = limit(dy, bound.top, bound.bottom, getHeight());
        MatrixUtils.rectPool.recycle(bound);
        if (dx == 0f && dy == 0f) {
            return false;
        }
        drawMatrix.postTranslate(dx, dy);
        invalidate();
        return true;
    }

    /**
     * Clamps a move d of the span start..end so no gap opens inside 0..size. A span smaller than
     * the view cannot move at all. With start -100, end 1100 and size 1000, d=150 becomes 100,
     * which brings the left edge to 0, and d=-150 becomes -100, which brings the right edge to
     * 1000.
     */
    private static float limit(float d, float start, float end, float size) {
        if (end - start < size) {
            return 0f;
        }
        if (start + d > 0f) {
            // A span already past 0 gives -start, which is negative, and so slides back to close
            // the gap; a span at 0 gives 0.
            return start < 0f ? -start : 0f;
        }
        if (end + d < size) {
            return end > size ? size - end : 0f;
        }
        return d;
    }

    /** Animates back into range: not below the fitted size, not past MAX_SCALE, no gaps at the edges. */
    private void settle() {
        if (!isLayoutReady()) {
            return;
        }
        Matrix current = getCurrentMatrix(MatrixUtils.INSTANCE.obtainMatrix());
        // Only the x scale is read because the fit scale is uniform and pinches scale both axes by
        // the same factor.
        float fitScale = MatrixUtils.INSTANCE.getScale(getFitMatrix(MatrixUtils.INSTANCE.obtainMatrix()))[0];
        float scale = MatrixUtils.INSTANCE.getScale(current)[0];
        Matrix target = MatrixUtils.INSTANCE.copyMatrix(drawMatrix);
        // Clamps the scale to fitScale..fitScale*MAX_SCALE. With fit 0.5 and a current scale of
        // 2.5, wanted is 2.0, so the pivot scale below is 0.8.
        float wanted = Math.max(fitScale, Math.min(scale, fitScale * MAX_SCALE));
        if (wanted != scale) {
            target.postScale(wanted / scale, wanted / scale, scaleCenter.x, scaleCenter.y);
        }
        Matrix full = getFitMatrix(MatrixUtils.INSTANCE.obtainMatrix());
        full.postConcat(target);
        RectF bound = MatrixUtils.INSTANCE.obtainRect(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        full.mapRect(bound);
        // A narrower picture is centred. Otherwise a gap at either edge is closed. For example,
        // width 800 in a 1000 px view with centreX 300 gives dx=200.
        float dx = bound.width() < getWidth() ? getWidth() / 2f - bound.centerX()
                : bound.left > 0 ? -bound.left : bound.right < getWidth() ? getWidth() - bound.right : 0f;
        float dy = bound.height() < getHeight() ? getHeight() / 2f - bound.centerY()
                : bound.top > 0 ? -bound.top : bound.bottom < getHeight() ? getHeight() - bound.bottom : 0f;
        target.postTranslate(dx, dy);
        // Stops any running fling or settle before a new animation starts from the current
        // drawMatrix.
        cancelAnimations();
        // Skips the animation when the picture is already in range.
        if (!target.equals(drawMatrix)) {
            scaleAnimator = new ScaleAnimator(drawMatrix, target);
            scaleAnimator.start();
        }
        MatrixUtils.rectPool.recycle(bound);
        MatrixUtils.INSTANCE.recycleMatrix(full);
        // Recycling target here is fine because ScaleAnimator copied its values when it was
        // constructed.
        MatrixUtils.INSTANCE.recycleMatrix(target);
        MatrixUtils.INSTANCE.recycleMatrix(current);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still sees every event before the pinch logic runs.
        super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Only a pinch settles on release; a plain drag stays where it ended.
            if (pinchMode == PINCH_MODE_SCALE) {
                settle();
            }
            pinchMode = PINCH_MODE_FREE;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // With three or more fingers, scaling restarts on the remaining pair and leaves out
            // the lifting finger, so the scale does not jump.
            if (pinchMode == PINCH_MODE_SCALE && event.getPointerCount() > 2) {
                startScale(event, event.getActionIndex());
            } else if (pinchMode == PINCH_MODE_SCALE) {
                settle();
                pinchMode = PINCH_MODE_SCROLL;
                // With two fingers down, the one that stays is the other index; the drag then
                // continues from its position.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastMovePoint.set(event.getX(keep), event.getY(keep));
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            // A touch during a running settle animation is ignored, so the animation runs to its
            // end and the mode is unchanged.
            if (scaleAnimator == null || !scaleAnimator.isRunning()) {
                cancelAnimations();
                pinchMode = PINCH_MODE_SCROLL;
                lastMovePoint.set(event.getX(), event.getY());
            }
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // Each extra finger cancels any fling or settle and restarts scaling from pointers 0
            // and 1.
            cancelAnimations();
            startScale(event, -1);
        } else if (action == MotionEvent.ACTION_MOVE && (scaleAnimator == null || !scaleAnimator.isRunning())) {
            if (pinchMode == PINCH_MODE_SCROLL) {
                // Scrolling follows pointer 0 only.
                scrollBy(event.getX() - lastMovePoint.x, event.getY() - lastMovePoint.y);
                lastMovePoint.set(event.getX(), event.getY());
            } else if (pinchMode == PINCH_MODE_SCALE && event.getPointerCount() > 1) {
                // Scaling is incremental. A base of 200 and a distance of 220 scale by 1.1, and
                // the base then becomes 220, so successive factors multiply.
                float distance = distance(event, -1);
                if (scaleBase > 0f && distance > 0f) {
                    float factor = distance / scaleBase;
                    drawMatrix.postScale(factor, factor, scaleCenter.x, scaleCenter.y);
                    scaleBase = distance;
                    invalidate();
                }
            }
        }
        // The detector gets every event after the pinch logic. Returning true keeps the rest of
        // each gesture coming to this view.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Enters scale mode with the first two pointers other than skip. */
    private void startScale(MotionEvent event, int skip) {
        pinchMode = PINCH_MODE_SCALE;
        scaleBase = distance(event, skip);
        // skip 0 picks pointers 1 and 2, skip 1 picks 0 and 2, and any other skip, -1 included,
        // picks 0 and 1.
        int first = skip == 0 ? 1 : 0;
        int second = (skip == 0 || skip == 1) ? 2 : 1;
        // With too few pointers the old centre is kept, and distance gives 0 so that ACTION_MOVE
        // does not scale.
        if (second < event.getPointerCount()) {
            scaleCenter.set((event.getX(first) + event.getX(second)) / 2f, (event.getY(first) + event.getY(second)) / 2f);
        }
    }

    /**
     * Picks the same pointer pair as startScale and returns 0 when that pair is not present.
     */
    private static float distance(MotionEvent event, int skip) {
        int first = skip == 0 ? 1 : 0;
        int second = (skip == 0 || skip == 1) ? 2 : 1;
        if (second >= event.getPointerCount()) {
            return 0f;
        }
        return (float) Math.hypot(event.getX(first) - event.getX(second), event.getY(first) - event.getY(second));
    }

    /** Moves drawMatrix from one matrix to another over 200 ms. */
    public class ScaleAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        private final float[] start = new float[9];
        private final float[] end = new float[9];
        private final float[] value = new float[9];

        public ScaleAnimator(Matrix from, Matrix to) {
            setFloatValues(0f, 1f);
            setDuration(200);
            addUpdateListener(this);
            // The start and end values are copied now, so later writes to drawMatrix, or recycling
            // the target, do not change the path.
            from.getValues(start);
            to.getValues(end);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float f = (Float) animation.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                // Each of the nine matrix entries is interpolated on its own between the start and
                // end values by the animated fraction f.
                value[i] = start[i] + (end[i] - start[i]) * f;
            }
            drawMatrix.setValues(value);
            invalidate();
        }
    }

    /** Keeps the picture moving after a fling, slowing down each frame until it stops or hits an edge. */
    public class FlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        private final float[] velocity;

        public FlingAnimator(float vx, float vy) {
            setFloatValues(0f, 1f);
            // The duration is only an upper bound; onAnimationUpdate cancels the animation once it
            // stops.
            setDuration(1000000);
            addUpdateListener(this);
            velocity = new float[]{vx, vy};
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The velocity is applied as pixels per frame. A false result means the picture hit an
            // edge on both axes.
            boolean moved = scrollBy(velocity[0], velocity[1]);
            // The velocity shrinks by 10% each frame. From 50 px it falls below 1 after 38 frames,
            // and the animation then ends.
            velocity[0] *= 0.9f;
            velocity[1] *= 0.9f;
            if (!moved || (Math.abs(velocity[0]) < 1f && Math.abs(velocity[1]) < 1f)) {
                animation.cancel();
            }
        }
    }

    /** Pools of Matrix and RectF objects reused by the gesture arithmetic. */
    public static final class MatrixUtils {
        /**
         * A single shared instance, so the matrix pool is shared by every PinchImageView.
         */
        public static final MatrixUtils INSTANCE = new MatrixUtils();
        public static final RectPool rectPool = new RectPool();
        private final ArrayDeque<Matrix> matrixPool = new ArrayDeque<>();

        private MatrixUtils() {
        }

        public Matrix obtainMatrix() {
            // poll gives null when the pool is empty, and a new matrix is made in that case.
            Matrix matrix = matrixPool.poll();
            if (matrix == null) {
                return new Matrix();
            }
            // Recycled matrices still hold old values, so they are reset to the identity.
            matrix.reset();
            return matrix;
        }

        public Matrix copyMatrix(Matrix source) {
            Matrix matrix = obtainMatrix();
            matrix.set(source);
            return matrix;
        }

        public void recycleMatrix(Matrix matrix) {
            // The pool holds at most 16 matrices; any beyond that are dropped for the garbage
            // collector.
            if (matrixPool.size() < 16) {
                matrixPool.offer(matrix);
            }
        }

        /** The x and y scale of matrix. */
        public float[] getScale(Matrix matrix) {
            float[] values = new float[9];
            matrix.getValues(values);
            // Returns the raw MSCALE entries of the matrix.
            return new float[]{values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]};
        }

        /** A rect from (0, 0) to (width, height). */
        public RectF obtainRect(float width, float height) {
            RectF rect = rectPool.obtain();
            rect.set(0f, 0f, width, height);
            return rect;
        }
    }

    public static final class RectPool {
        private final ArrayDeque<RectF> pool = new ArrayDeque<>();

        public RectF obtain() {
            RectF rect = pool.poll();
            // Rects are not cleared here; obtainRect sets all four sides before use.
            return rect == null ? new RectF() : rect;
        }

        public void recycle(RectF rect) {
            // The pool holds at most 16 rects; extra ones are dropped.
            if (pool.size() < 16) {
                pool.offer(rect);
            }
        }
    }
}
