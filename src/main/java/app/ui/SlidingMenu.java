/*
 * Holds the shared state of a hold-to-record input bar: its views, animations, touch coordinates,
 * timer and handler, which SwipeTouchListener and RevealClickListener read and write. A gesture
 * begins on ACTION_DOWN in SwipeTouchListener, which records the origin and schedules a per-second
 * DelayedPostTask. Moves then slide the record button left or up, and applyAction ends the
 * gesture. It resets positions and then, by direction, shows the stop button, locks input while
 * the mic icon animates, or restores the text input. All views must be set through the setters
 * before the first touch, since applyAction uses them without null checks.
 */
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

public final class SlidingMenu {
   /**
    * Set true right after a completed vertical swipe. From then on, every applyAction call stops
    * after its reset block and skips the direction branches.
    */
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
   /**
    * A fresh task is made on each ACTION_DOWN; applyAction cancels it in the 1, 3 and 4 branches.
    */
   public DelayedPostTask scrollTask;
   public SimpleDateFormat dateFormat;
   /**
    * While true, SwipeTouchListener returns at once from MOVE events. It is cleared on each
    * ACTION_DOWN and set again whenever applyAction runs or a swipe passes its threshold.
    */
   public boolean consumed;
   /**
    * Reset to 0 on each ACTION_DOWN before the per-second task is scheduled.
    */
   public int elapsedSeconds;
   public View actionViewP;
   public View extraView;
   public View menuButton;
   public View secondaryButton;
   public View topView;
   public EditText inputField;
   /**
    * Set in the horizontal branch of applyAction. While it is true, SwipeTouchListener ignores
    * every touch and does not forward it to the view.
    */
   public boolean locked;
   /**
    * May be null; every call site checks for that first.
    */
   public SlidingMenu.SlidingMenuListener listener;
   /**
    * This is the gesture origin. It is recorded on ACTION_DOWN only when the value is 0, so the
    * reset to 0 in applyAction is what lets the next press take a new origin.
    */
   public float downRawX;
   public float downRawY;
   /**
    * Holds the position of the previous MOVE event and is compared with the origin to decide the
    * swipe axis. It is 0 at the start of a gesture.
    */
   public float lastRawX;
   public float lastRawY;
   /**
    * Computed on each ACTION_DOWN as screenWidth / 2.8 and screenWidth / 2.5. For a width of 1080
    * that gives about 385.7 px to the left or 432 px upward.
    */
   public float thresholdX;
   public float thresholdY;
   public int screenWidth;
   /**
    * Scales the dp constants used by the reveal and mic animations into pixels.
    */
   public float density;
   public View circularRevealView;
   /**
    * 1 means the gesture is claimed as horizontal, 2 as vertical, and 3 means no axis is claimed
    * yet. applyAction sets it back to 3.
    */
   public int swipeDirection = 3;
   public Handler handler;
   /**
    * Created on the first ACTION_DOWN and reused for every later gesture's task.
    */
   public Timer timer;
   public LinearLayout container;

   // ChatActivity fills the record bar through these names; each one is the field the listeners
   // of this package read.
   public final SimpleDateFormat getTimeFormatter() { return this.dateFormat; }
   public final void setTimeFormatter(SimpleDateFormat value) { this.dateFormat = value; }
   public final LinearLayout getViewContainer() { return this.container; }
   public final void setViewContainer(LinearLayout value) { this.container = value; }
   public final View getAttachmentButton() { return this.menuButton; }
   public final void setAttachmentButton(View value) { this.menuButton = value; }
   public final View getEmojiButton() { return this.secondaryButton; }
   public final void setEmojiButton(View value) { this.secondaryButton = value; }
   public final EditText getMessageEditText() { return this.inputField; }
   public final void setMessageEditText(EditText value) { this.inputField = value; }
   public final View getRecordButton() { return this.contentView; }
   public final void setRecordButton(View value) { this.contentView = value; }
   public final View getStopButton() { return this.revealView; }
   public final void setStopButton(View value) { this.revealView = value; }
   public final View getSendButton() { return this.thirdView; }
   public final void setSendButton(View value) { this.thirdView = value; }
   public final View getLockView() { return this.fadeOutTarget; }
   public final void setLockView(View value) { this.fadeOutTarget = value; }
   public final View getLockArrowView() { return this.fadeInTarget; }
   public final void setLockArrowView(View value) { this.fadeInTarget = value; }
   public final View getMessageLayout() { return this.extraView; }
   public final void setMessageLayout(View value) { this.extraView = value; }
   public final View getAttachmentLayout() { return this.circularRevealView; }
   public final void setAttachmentLayout(View value) { this.circularRevealView = value; }
   public final TextView getTimeText() { return this.pulseView; }
   public final void setTimeText(TextView value) { this.pulseView = value; }
   public final View getSlideCancelLayout() { return this.slideContent; }
   public final void setSlideCancelLayout(View value) { this.slideContent = value; }
   public final View getEffectLayout2() { return this.actionViewQ; }
   public final void setEffectLayout2(View value) { this.actionViewQ = value; }
   public final View getEffectLayout1() { return this.actionViewP; }
   public final void setEffectLayout1(View value) { this.actionViewP = value; }
   public final View getLockLayout() { return this.rightActionView; }
   public final void setLockLayout(View value) { this.rightActionView = value; }
   public final View getMicView() { return this.refreshIcon; }
   public final void setMicView(View value) { this.refreshIcon = value; }
   public final View getDustbinView() { return this.bottomView; }
   public final void setDustbinView(View value) { this.bottomView = value; }
   public final View getDustbinCoverView() { return this.topView; }
   public final void setDustbinCoverView(View value) { this.topView = value; }
   public final Animation getBlinkAnimation() { return this.pulseAnimation; }
   public final void setBlinkAnimation(Animation value) { this.pulseAnimation = value; }
   public final Animation getJumpAnimation() { return this.fadeInAnimation; }
   public final void setJumpAnimation(Animation value) { this.fadeInAnimation = value; }
   public final Animation getJumpFastAnimation() { return this.fadeOutAnimation; }
   public final void setJumpFastAnimation(Animation value) { this.fadeOutAnimation = value; }
   public final SlidingMenu.SlidingMenuListener getRecordingListener() { return this.listener; }
   public final void setRecordingListener(SlidingMenu.SlidingMenuListener value) { this.listener = value; }

   /** The name ChatActivity uses for setControlsVisibility. */
   public final void setInputVisibility(int visibility) {
      setControlsVisibility(visibility);
   }

   // direction: 1 = horizontal swipe done, 2 = vertical swipe done, 3 or 4 = released/reset
   public final void applyAction(int direction) {
      // Whatever the direction, every call first resets the gesture state. Setting consumed blocks
      // further MOVE handling, the zeroed coordinates let the next press record a fresh origin,
      // and swipeDirection 3 frees the axis.
      this.consumed = true;
      this.downRawX = 0.0F;
      this.downRawY = 0.0F;
      this.lastRawX = 0.0F;
      this.lastRawY = 0.0F;
      this.swipeDirection = 3;
      View view = this.contentView;
      // Animates the record button back to scale 1 and zero offset over 100 ms, undoing the
      // scaleXBy(1) from ACTION_DOWN that took it from 1 to 2.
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
      if (!this.fullySlid) {
         // A completed upward swipe shows the stop button and tells the listener. The timer task
         // and effect layouts are left running here.
         if (direction == 2) {
            view = this.revealView;
            view.setVisibility(0);
            SlidingMenu.SlidingMenuListener listener = this.listener;
            if (listener != null) {
               listener.onVerticalSwipe();
            }
         } else if (direction == 1) {
            // A completed left swipe hides the timer text, mic icon, stop button and effect
            // layouts, and stops the per-second task.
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
            // A cancelled TimerTask cannot be scheduled again, which is why each ACTION_DOWN makes
            // a new one.
            task.cancel();
            view = this.refreshIcon;
            view.setVisibility(0);
            view = this.refreshIcon;
            view.setRotation(0.0F);
            // Locks the bar and disables the record button, then posts a DelayedRunnable with code
            // 6 to the handler after 1250 ms.
            this.locked = true;
            view = this.contentView;
            view.setEnabled(false);
            Handler handler = this.handler;
            handler.postDelayed(new DelayedRunnable(this, 6), 1250L);
            view = this.refreshIcon;
            // The mic icon rises 150 dp, turns 180 degrees and gains 0.6 on each scale axis over
            // 500 ms. SlideInListener receives the animation's events.
            animator = view.animate().translationY(-150.0F * this.density).rotation(180.0F).scaleXBy(0.6F).scaleYBy(0.6F).setDuration(500L).setInterpolator(new DecelerateInterpolator());
            SlideInListener slideInListener = new SlideInListener(this);
            animator.setListener(slideInListener).start();
            SlidingMenu.SlidingMenuListener listener = this.listener;
            if (listener != null) {
               listener.onOpened();
            }
         } else if (direction == 4 || direction == 3) {
            // Release or cancel: the text input, attachment and emoji buttons come back and the
            // input takes focus, while the recording views are hidden and the task is cancelled.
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
    * Visibility uses the View constants: 0 is visible, 4 invisible and 8 gone. Each of the three
    * views is skipped while it is still null.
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

   /**
    * onTouchDown is called by SwipeTouchListener on each press. onOpened, onVerticalSwipe and
    * onClosed come from the 1, 2 and 3/4 branches of applyAction.
    */
   public interface SlidingMenuListener {
      void onClosed();

      void onOpened();

      void onTouchDown();

      void onVerticalSwipe();
   }
}
