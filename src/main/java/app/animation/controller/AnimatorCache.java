/*
 * Stores one lazily created animation of each kind for AnimationController, together with the
 * callback each animation is constructed with. Every slot starts null, is filled on the first use
 * of that kind, and is then reused.
 */
package app.animation.controller;

import animation.FadeAnimation;
import animation.FlipAnimation;
import animation.MoveAnimation;
import animation.PulseAnimation;
import animation.PulseTween;
import animation.ScaleAnimation;
import animation.SetTween;
import animation.SizeAnimation;
import animation.ValueTween;

public final class AnimatorCache {
    public FadeAnimation fadeAnimator;
    public SetTween slideAnimator;
    public MoveAnimation moveAnimator;
    public SizeAnimation sizeAnimator;
    public PulseTween rotateAnimator;
    public PulseAnimation pulseAnimator;
    public ValueTween bounceAnimator;
    public ScaleAnimation scaleAnimator;
    public FlipAnimation flipAnimator;
    public AnimationCallback controller;

    public AnimatorCache(AnimationCallback callback) {
        this.controller = callback;
    }

    /**
     * An empty interface; AnimationController casts an instance of it to ValueUpdateHandler in its
     * first case.
     */
    public interface AnimationCallback {}
}
