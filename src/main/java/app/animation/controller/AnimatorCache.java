package app.animation.controller;

import com.rd.animation.controller.ValueController;
import com.rd.animation.type.ColorAnimation;
import com.rd.animation.type.DropAnimation;
import com.rd.animation.type.FillAnimation;
import com.rd.animation.type.ScaleAnimation;
import com.rd.animation.type.ScaleDownAnimation;
import com.rd.animation.type.SlideAnimation;
import com.rd.animation.type.SwapAnimation;
import com.rd.animation.type.ThinWormAnimation;
import com.rd.animation.type.WormAnimation;

/**
 * Holds one instance per animation type. AnimationController creates each on first use and reuses
 * it; every instance is bound to controller.
 */
public final class AnimatorCache {
    public ColorAnimation fadeAnimator;
    public ScaleAnimation slideAnimator;
    public WormAnimation moveAnimator;
    public SlideAnimation sizeAnimator;
    public FillAnimation rotateAnimator;
    public ThinWormAnimation pulseAnimator;
    public DropAnimation bounceAnimator;
    public SwapAnimation scaleAnimator;
    public ScaleDownAnimation flipAnimator;
    public AnimationCallback controller;

    public AnimatorCache(AnimationCallback callback) {
        this.controller = callback;
    }

    /**
     * The listener that every cached animation reports its values to.
     */
    public interface AnimationCallback extends ValueController.UpdateListener {}
}
