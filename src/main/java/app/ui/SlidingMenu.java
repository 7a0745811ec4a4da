package app.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import app.tasks.DelayedRunnable;

/**
 * Holds the shared state for the swipe and reveal listeners, which read and write its fields
 * directly.
 */
public final class SlidingMenu {
   public boolean fullySlid;
   public Animation pulseAnimation;
   public Animation fadeInAnimation;
   public Animation fadeOutAnimation;
   public View contentView;
   public View slideContent;
   public View actionViewQ;
   public View revealView;
   public TextView pulseView;
   public View rightActionView;
   public View thirdView;
   public View refreshIcon;
   public View bottomView;
   public View fadeInTarget;
   public View fadeOutTarget;
   public DelayedPostTask scrollTask;
   public SimpleDateFormat dateFormat;
   public boolean consumed;
   public int elapsedSeconds;
   public View actionViewP;
   public View extraView;
   public View menuButton;
   public View secondaryButton;
   public View topView;
   public EditText inputField;
   public boolean locked;
   public SlidingMenu.SlidingMenuListener listener;
   public float downRawX;
   public float downRawY;
   public float lastRawX;
   public float lastRawY;
   public float thresholdX;
   public float thresholdY;
   public int screenWidth;
   public float density;
   public View circularRevealView;
   /**
    * 3 means no swipe axis has been chosen yet; SwipeTouchListener locks it to 1 or 2.
    */
   public int swipeDirection = 3;
   public Handler handler;
   public Timer timer;
   public LinearLayout container;

   // direction: 1 = horizontal swipe done, 2 = vertical swipe done, 3 or 4 = released/reset
   public final void applyAction(int direction) {
      // Gesture state is cleared first so the next DOWN records a fresh down point and locks a new
      // axis. Branches 1, 3 and 4 cancel scrollTask, so a DOWN must have created it first.
      this.consumed = true;
      this.downRawX = 0.0F;
      this.downRawY = 0.0F;
      this.lastRawX = 0.0F;
      this.lastRawY = 0.0F;
      this.swipeDirection = 3;
      View view = this.contentView;
      ViewPropertyAnimator animator = view.animate().scaleX(1.0F).scaleY(1.0F).translationX(0.0F).translationY(0.0F).setDuration(100L).setInterpolator(new LinearInterpolator());
      animator.start();
      view = this.slideContent;
      view.setTranslationX(0.0F);
      view = this.slideContent;
      view.setVisibility(8);
      view = this.rightActionView;
      view.setVisibility(8);
      view = this.rightActionView;
      view.setTranslationY(0.0F);
      view = this.fadeInTarget;
      view.clearAnimation();
      view = this.fadeOutTarget;
      view.clearAnimation();
      // When fullySlid is true, only the reset above runs and no listener callback fires.
      if (!this.fullySlid) {
         if (direction == 2) {
            view = this.revealView;
            view.setVisibility(0);
            SlidingMenu.SlidingMenuListener listener = this.listener;
            if (listener != null) {
               listener.onVerticalSwipe();
            }
         } else if (direction == 1) {
            view = this.pulseView;
            view.clearAnimation();
            view = this.pulseView;
            view.setVisibility(4);
            view = this.refreshIcon;
            view.setVisibility(4);
            view = this.revealView;
            view.setVisibility(8);
            view = this.actionViewQ;
            view.setVisibility(8);
            view = this.actionViewP;
            view.setVisibility(8);
            TimerTask task = this.scrollTask;
            task.cancel();
            view = this.refreshIcon;
            view.setVisibility(0);
            view = this.refreshIcon;
            view.setRotation(0.0F);
            // This shuts out the touch listener and disables contentView; this method never clears
            // either one.
            this.locked = true;
            view = this.contentView;
            view.setEnabled(false);
            Handler handler = this.handler;
            handler.postDelayed(new DelayedRunnable(this, 6), 1250L);
            view = this.refreshIcon;
            // The icon rises 150dp (450px at density 3), turns 180 degrees and grows by 0.6 over
            // 500ms.
            animator = view.animate().translationY(-150.0F * this.density).rotation(180.0F).scaleXBy(0.6F).scaleYBy(0.6F).setDuration(500L).setInterpolator(new DecelerateInterpolator());
            SlideInListener slideInListener = new SlideInListener(this);
            animator.setListener(slideInListener).start();
            SlidingMenu.SlidingMenuListener listener = this.listener;
            if (listener != null) {
               listener.onOpened();
            }
         } else if (direction == 4 || direction == 3) {
            view = this.pulseView;
            view.clearAnimation();
            view = this.pulseView;
            view.setVisibility(4);
            view = this.refreshIcon;
            view.setVisibility(4);
            view = this.inputField;
            view.setVisibility(0);
            view = this.menuButton;
            view.setVisibility(0);
            view = this.secondaryButton;
            view.setVisibility(0);
            view = this.revealView;
            view.setVisibility(8);
            view = this.inputField;
            // The input controls return and the field takes focus as the menu closes.
            view.requestFocus();
            view = this.actionViewQ;
            view.setVisibility(8);
            view = this.actionViewP;
            view.setVisibility(8);
            TimerTask task = this.scrollTask;
            task.cancel();
            SlidingMenu.SlidingMenuListener listener = this.listener;
            if (listener != null) {
               listener.onClosed();
            }
         }
      }

   }

   /**
    * Applies one visibility to extraView, contentView and thirdView, skipping any of them that is
    * null.
    */
   public final void setControlsVisibility(int visibility) {
      View view = this.extraView;
      if (view != null) {
         view.setVisibility(visibility);
      }

      view = this.contentView;
      if (view != null) {
         view.setVisibility(visibility);
      }

      view = this.thirdView;
      if (view != null) {
         view.setVisibility(visibility);
      }

   }

   public interface SlidingMenuListener {
      void onClosed();

      void onOpened();

      void onTouchDown();

      void onVerticalSwipe();
   }
}
