/*
 * Picks one animation per spec type and drives it. applyAnimation reads the ordinal of the spec's
 * animation type and gets the matching animation from the shared AnimatorCache, creating it on
 * first use. It refreshes that animation's values from the spec, sets the duration, and then
 * either starts it or jumps to a stored progress. For a seek, set seeking and progress before
 * calling applyAnimation; otherwise the animation plays from the start. The chosen animation is
 * kept in the animator field, except for ordinal 0, which only hands a null value to the callback.
 */
package app.animation.controller;

import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.biometric.y_2;

import animation.BaseAnimation;
import animation.FadeAnimation;
import animation.FlipAnimation;
import animation.MoveAnimation;
import animation.PulseAnimation;
import animation.PulseTween;
import animation.ScaleAnimation;
import animation.SetTween;
import animation.SizeAnimation;
import animation.ValueTween;
import handlers.ValueUpdateHandler;
import savedstate.AnimationSpec;
import savedstate.Orientation;
import values.Bounds;

public final class AnimationController {
    /**
     * Holds at most one animation object per kind; each is created on first use and reused by
     * later applyAnimation calls.
     */
    public AnimatorCache animators;
    /**
     * Kept so ordinal 0 can call it directly; that case casts it to ValueUpdateHandler, so it must
     * implement that interface whenever the spec selects ordinal 0.
     */
    public AnimatorCache.AnimationCallback callback;
    /**
     * The animation last configured by applyAnimation; ordinal 0 and ordinals with no matching
     * case leave it holding its previous value.
     */
    public BaseAnimation animator;
    public AnimationSpec spec;
    /**
     * Only read when seeking is true, and then passed to the chosen animation instead of starting
     * it.
     */
    public float progress;
    public boolean seeking;

    /**
     * The same callback goes into the cache, which passes it to the constructor of every animation
     * it creates.
     */
    public AnimationController(AnimationSpec spec, AnimatorCache.AnimationCallback callback) {
        this.animators = new AnimatorCache(callback);
        this.callback = callback;
        this.spec = spec;
    }

    /**
     * Reads the current spec on every call, so changing spec fields between calls and calling
     * again reconfigures the same cached animation object instead of building a new one.
     */
    public final void applyAnimation() {
        // Each case matches the ordinal of the spec's animation type.
        int ordinal = spec.getAnimationType().ordinal();
        switch (ordinal) {
            case 0: {
                ((ValueUpdateHandler) callback).onValueUpdated(null);
                break;
            }
            case 1: {
                AnimationSpec spec = this.spec;
                int height = spec.height;
                int width = spec.width;
                long duration = spec.duration;
                AnimatorCache cache = this.animators;
                // Lazy creation: the FadeAnimation is built once per cache and reused on later
                // calls.
                if (cache.fadeAnimator == null) {
                    cache.fadeAnimator = new FadeAnimation(cache.controller);
                }
                FadeAnimation fade = cache.fadeAnimator;
                // Holders are replaced only when the animation already has an animator and the
                // width or height changed. A newly created FadeAnimation with no animator skips
                // this block. Equal sizes keep the current holders.
                if (fade.animator != null && (fade.width != width || fade.height != height)) {
                    fade.width = width;
                    fade.height = height;
                    PropertyValuesHolder holder = fade.createValueHolder(false);
                    PropertyValuesHolder reverseHolder = fade.createValueHolder(true);
                    fade.animator.setValues(holder, reverseHolder);
                }
                fade.setDuration(duration);
                // Seeking moves the animation to the stored progress instead of starting playback;
                // the same choice ends every case below.
                if (this.seeking) {
                    fade.setProgress(progress);
                } else {
                    fade.start();
                }
                this.animator = fade;
                break;
            }
            case 2: {
                AnimationSpec spec = this.spec;
                int height = spec.height;
                int width = spec.width;
                int radius = spec.radius;
                float fraction = spec.scaleFactor;
                long duration = spec.duration;
                AnimatorCache cache = this.animators;
                if (cache.slideAnimator == null) {
                    cache.slideAnimator = new SetTween(cache.controller);
                }
                SetTween slide = cache.slideAnimator;
                // SetTween receives all four values on every call through configure, so any check
                // for changed values happens inside that method.
                slide.configure(width, height, radius, fraction);
                slide.setDuration(duration);
                if (this.seeking) {
                    slide.setProgress(progress);
                } else {
                    slide.start();
                }
                this.animator = slide;
                break;
            }
            case 3: {
                AnimationSpec spec = this.spec;
                // With reversed set, the run goes from startValue to endValue; otherwise it goes
                // from reverseStartValue to startValue. For example, reversed false,
                // reverseStartValue 4 and startValue 1 give 4 to 1.
                int startCoordinate = spec.reversed ? spec.startValue : spec.reverseStartValue;
                int endCoordinate = spec.reversed ? spec.endValue : spec.startValue;
                // Both ends pass through y_2.d together with the spec before any animator sees
                // them.
                int baseStart = y_2.d(spec, startCoordinate);
                int baseEnd = y_2.d(this.spec, endCoordinate);
                // The direction flag compares the raw values, not the results of y_2.d: 1 to 4
                // gives true, 4 to 1 gives false.
                boolean reversed = endCoordinate > startCoordinate;
                AnimationSpec spec2 = this.spec;
                int slideAmount = spec2.radius;
                long duration = spec2.duration;
                AnimatorCache cache = this.animators;
                if (cache.moveAnimator == null) {
                    cache.moveAnimator = new MoveAnimation(cache.controller);
                }
                MoveAnimation move = cache.moveAnimator;
                // The sequence is rebuilt only when hasChanges reports a difference in the four
                // inputs. The new values are stored on the animation before its steps and child
                // animators are built from them.
                if (move.hasChanges(baseStart, baseEnd, slideAmount, reversed)) {
                    move.animator = move.createAnimator();
                    move.coordinateStart = baseStart;
                    move.coordinateEnd = baseEnd;
                    move.radius = slideAmount;
                    move.reversed = reversed;
                    Bounds bounds = move.bounds;
                    // Bounds span the start coordinate plus or minus the radius: start 100 with
                    // radius 20 gives left 80 and right 120.
                    bounds.left = baseStart - slideAmount;
                    bounds.right = baseStart + slideAmount;
                    MoveAnimation.Steps steps = move.createSteps(reversed);
                    // Each of the two child animators gets half of move.duration, and
                    // playSequentially runs the second only after the first ends.
                    long halfDuration = move.duration / 2L;
                    ValueAnimator firstAnimator = move.createValueAnimator(steps.firstFrom, steps.firstTo, halfDuration, false, move.bounds);
                    ValueAnimator secondAnimator = move.createValueAnimator(steps.secondFrom, steps.secondTo, halfDuration, true, move.bounds);
                    move.animator.playSequentially(firstAnimator, secondAnimator);
                }
                move.setDuration(duration);
                if (this.seeking) {
                    move.setProgress(progress);
                } else {
                    move.start();
                }
                this.animator = move;
                break;
            }
            case 4: {
                AnimationSpec spec = this.spec;
                int startCoordinate = spec.reversed ? spec.startValue : spec.reverseStartValue;
                int endCoordinate = spec.reversed ? spec.endValue : spec.startValue;
                int baseStart = y_2.d(spec, startCoordinate);
                int baseEnd = y_2.d(this.spec, endCoordinate);
                long duration = this.spec.duration;
                AnimatorCache cache = this.animators;
                if (cache.sizeAnimator == null) {
                    cache.sizeAnimator = new SizeAnimation(cache.controller);
                }
                SizeAnimation size = cache.sizeAnimator;
                // Same rule as the fade case: the holder is swapped only when an animator already
                // exists and either coordinate changed.
                if (size.animator != null && (size.coordinateStart != baseStart || size.coordinateEnd != baseEnd)) {
                    size.coordinateStart = baseStart;
                    size.coordinateEnd = baseEnd;
                    PropertyValuesHolder holder = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", baseStart, baseEnd);
                    // IntEvaluator keeps the interpolated ANIMATION_COORDINATE values as ints.
                    holder.setEvaluator(new IntEvaluator());
                    ((ValueAnimator) size.animator).setValues(holder);
                }
                size.setDuration(duration);
                if (this.seeking) {
                    size.setProgress(progress);
                } else {
                    size.start();
                }
                this.animator = size;
                break;
            }
            case 5: {
                AnimationSpec spec = this.spec;
                int height = spec.height;
                int width = spec.width;
                int radius = spec.radius;
                int padding = spec.padding;
                long duration = spec.duration;
                AnimatorCache cache = this.animators;
                if (cache.rotateAnimator == null) {
                    cache.rotateAnimator = new PulseTween(cache.controller);
                }
                PulseTween rotate = cache.rotateAnimator;
                // Any change in width, height, radius or padding rebuilds all six holders at once,
                // each value in a forward and a reverse form. This happens only when the animator
                // already exists.
                if (rotate.animator != null && (rotate.width != width || rotate.height != height || rotate.radius != radius || rotate.padding != padding)) {
                    rotate.width = width;
                    rotate.height = height;
                    rotate.radius = radius;
                    rotate.padding = padding;
                    PropertyValuesHolder valueHolder = rotate.createValueHolder(false);
                    PropertyValuesHolder reverseValueHolder = rotate.createValueHolder(true);
                    PropertyValuesHolder radiusHolder = rotate.createRadiusHolder(false);
                    PropertyValuesHolder reverseRadiusHolder = rotate.createRadiusHolder(true);
                    PropertyValuesHolder paddingHolder = rotate.createPaddingHolder(false);
                    PropertyValuesHolder reversePaddingHolder = rotate.createPaddingHolder(true);
                    rotate.animator.setValues(valueHolder, reverseValueHolder, radiusHolder, reverseRadiusHolder, paddingHolder, reversePaddingHolder);
                }
                rotate.setDuration(duration);
                if (this.seeking) {
                    rotate.setProgress(progress);
                } else {
                    rotate.start();
                }
                this.animator = rotate;
                break;
            }
            case 6: {
                AnimationSpec spec = this.spec;
                int startCoordinate = spec.reversed ? spec.startValue : spec.reverseStartValue;
                int endCoordinate = spec.reversed ? spec.endValue : spec.startValue;
                int baseStart = y_2.d(spec, startCoordinate);
                int baseEnd = y_2.d(this.spec, endCoordinate);
                // As in case 3, the flag compares the raw start and end values, not the results of
                // y_2.d.
                boolean clockwise = endCoordinate > startCoordinate;
                AnimationSpec spec2 = this.spec;
                int rotateAmount = spec2.radius;
                long duration = spec2.duration;
                AnimatorCache cache = this.animators;
                if (cache.pulseAnimator == null) {
                    cache.pulseAnimator = new PulseAnimation(cache.controller);
                }
                PulseAnimation pulse = cache.pulseAnimator;
                // PulseAnimation receives its values through configure on every call.
                pulse.configure(baseStart, baseEnd, rotateAmount, clockwise);
                pulse.setDuration(duration);
                if (this.seeking) {
                    // This kind seeks through updateProgress rather than setProgress.
                    pulse.updateProgress(progress);
                } else {
                    pulse.start();
                }
                this.animator = pulse;
                break;
            }
            case 7: {
                AnimationSpec spec = this.spec;
                int startCoordinate = spec.reversed ? spec.startValue : spec.reverseStartValue;
                int endCoordinate = spec.reversed ? spec.endValue : spec.startValue;
                int baseStart = y_2.d(spec, startCoordinate);
                int baseEnd = y_2.d(this.spec, endCoordinate);
                AnimationSpec spec2 = this.spec;
                // The panel size comes from horizontalSize or verticalSize, depending on the
                // spec's orientation.
                int panelWidth = spec2.orientation() == Orientation.HORIZONTAL ? spec2.horizontalSize : spec2.verticalSize;
                AnimationSpec spec3 = this.spec;
                int centerWidth = spec3.radius;
                // For example, panelWidth 40 and radius 10 give blockWidth 70 and innerBlockWidth
                // 50.
                int blockWidth = centerWidth * 3 + panelWidth;
                int innerBlockWidth = panelWidth + centerWidth;
                long duration = spec3.duration;
                AnimatorCache cache = this.animators;
                if (cache.bounceAnimator == null) {
                    cache.bounceAnimator = new ValueTween(cache.controller);
                }
                ValueTween bounce = cache.bounceAnimator;
                bounce.setDuration(duration);
                // A new set is built only when any of the five stored values differs; otherwise
                // the existing set is reused as it is.
                if (!(bounce.coordinateStart == baseStart && bounce.coordinateEnd == baseEnd
                        && bounce.widthStart == blockWidth && bounce.widthEnd == innerBlockWidth
                        && bounce.radius == centerWidth)) {
                    AnimatorSet set = new AnimatorSet();
                    // An interpolator set on an AnimatorSet is applied to each child animator, so
                    // all five children share accelerate-decelerate easing.
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    bounce.animator = set;
                    bounce.coordinateStart = baseStart;
                    bounce.coordinateEnd = baseEnd;
                    bounce.widthStart = blockWidth;
                    bounce.widthEnd = innerBlockWidth;
                    bounce.radius = centerWidth;
                    // The radius shrinks to two thirds, truncated toward zero: 10 becomes 6.
                    int shrunkRadius = (int) (centerWidth / 1.5);
                    long fullDuration = bounce.duration;
                    long halfDuration = fullDuration / 2L;
                    // Width, radius and coordinate start together. Both reverse animators start
                    // when the width animator ends. So with a duration of 400, width and radius
                    // shrink over the first 200 and return over the next 200, while the coordinate
                    // moves for the full 400.
                    ValueAnimator coordinateAnimator = bounce.createValueAnimator(baseStart, baseEnd, fullDuration, 1);
                    ValueAnimator widthAnimator = bounce.createValueAnimator(blockWidth, innerBlockWidth, halfDuration, 2);
                    ValueAnimator radiusAnimator = bounce.createValueAnimator(centerWidth, shrunkRadius, halfDuration, 3);
                    ValueAnimator widthReverseAnimator = bounce.createValueAnimator(innerBlockWidth, blockWidth, halfDuration, 2);
                    ValueAnimator radiusReverseAnimator = bounce.createValueAnimator(shrunkRadius, centerWidth, halfDuration, 3);
                    ((AnimatorSet) bounce.animator).play(widthAnimator).with(radiusAnimator).with(coordinateAnimator).before(widthReverseAnimator)
                            .before(radiusReverseAnimator);
                }
                if (this.seeking) {
                    bounce.setProgress(progress);
                } else {
                    bounce.start();
                }
                this.animator = bounce;
                break;
            }
            case 8: {
                AnimationSpec spec = this.spec;
                int startCoordinate = spec.reversed ? spec.startValue : spec.reverseStartValue;
                int endCoordinate = spec.reversed ? spec.endValue : spec.startValue;
                int baseStart = y_2.d(spec, startCoordinate);
                int baseEnd = y_2.d(this.spec, endCoordinate);
                long duration = this.spec.duration;
                AnimatorCache cache = this.animators;
                if (cache.scaleAnimator == null) {
                    cache.scaleAnimator = new ScaleAnimation(cache.controller);
                }
                ScaleAnimation scale = cache.scaleAnimator;
                // The same rule as the size case, but with two holders: the reverse one runs from
                // the end value back to the start value.
                if (scale.animator != null && (scale.coordinateStart != baseStart || scale.coordinateEnd != baseEnd)) {
                    scale.coordinateStart = baseStart;
                    scale.coordinateEnd = baseEnd;
                    PropertyValuesHolder holder = scale.createPropertyHolder("ANIMATION_COORDINATE", baseStart, baseEnd);
                    PropertyValuesHolder reverseHolder = scale.createPropertyHolder("ANIMATION_COORDINATE_REVERSE", baseEnd, baseStart);
                    ((ValueAnimator) scale.animator).setValues(holder, reverseHolder);
                }
                scale.setDuration(duration);
                if (this.seeking) {
                    scale.setProgress(progress);
                } else {
                    scale.start();
                }
                this.animator = scale;
                break;
            }
            case 9: {
                AnimationSpec spec = this.spec;
                int height = spec.height;
                int width = spec.width;
                int radius = spec.radius;
                float fraction = spec.scaleFactor;
                long duration = spec.duration;
                AnimatorCache cache = this.animators;
                if (cache.flipAnimator == null) {
                    cache.flipAnimator = new FlipAnimation(cache.controller);
                }
                FlipAnimation flip = cache.flipAnimator;
                // FlipAnimation, like SetTween, takes all values through configure on every call.
                flip.configure(width, height, radius, fraction);
                flip.setDuration(duration);
                if (this.seeking) {
                    flip.setProgress(progress);
                } else {
                    flip.start();
                }
                this.animator = flip;
                break;
            }
            // Ordinals with no case do nothing.
            default:
                break;
        }
    }
}
