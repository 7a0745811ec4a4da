/*
 * Turns touches on the record button into a record, slide-left or slide-up gesture on a
 * SlidingMenu. On press it stores the origin and thresholds, shows the recording views and
 * schedules a per-second DelayedPostTask on the menu's timer. Each move classifies the motion
 * against the origin and the last position, claims an axis in swipeDirection, and either moves the
 * button or calls applyAction once the threshold is passed. Release or cancel calls
 * applyAction(4). The consumed and locked flags on the menu decide which events are ignored.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.text.DateFormat;
import java.util.TimeZone;
import java.util.Timer;

public final class SwipeTouchListener implements View.OnTouchListener {
   public final SlidingMenu menu;

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      // While locked, events are swallowed: nothing is updated and the view's own onTouchEvent is
      // not called.
      if (!this.menu.locked) {
         // Action 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL.
         if (event.getAction() == 0) {
            this.menu.thresholdX = (float)((double)this.menu.screenWidth / 2.8);
            this.menu.thresholdY = (float)((double)this.menu.screenWidth / 2.5);
            if (this.menu.downRawX == 0.0F) {
               this.menu.downRawX = event.getRawX();
            }

            if (this.menu.downRawY == 0.0F) {
               this.menu.downRawY = event.getRawY();
            }

            SlidingMenu.SlidingMenuListener listener = this.menu.listener;
            if (listener != null) {
               listener.onTouchDown();
            }

            // If the attachment layout is open, a click on menuButton is simulated so that its
            // click handler runs before recording starts.
            View view = this.menu.circularRevealView;
            if (view.getVisibility() == 0) {
               View button = this.menu.menuButton;
               button.performClick();
            }

            this.menu.consumed = false;
            view = this.menu.inputField;
            view.setVisibility(4);
            view = this.menu.menuButton;
            view.setVisibility(4);
            view = this.menu.secondaryButton;
            view.setVisibility(4);
            view = this.menu.contentView;
            // scaleXBy adds 1 to the current scale, so a button at scale 1 grows to 2 with an
            // overshoot over 200 ms.
            view.animate().scaleXBy(1.0F).scaleYBy(1.0F).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
            view = this.menu.pulseView;
            view.setVisibility(0);
            view = this.menu.rightActionView;
            view.setVisibility(0);
            view = this.menu.slideContent;
            view.setVisibility(0);
            view = this.menu.refreshIcon;
            view.setVisibility(0);
            view = this.menu.actionViewQ;
            view.setVisibility(0);
            view = this.menu.actionViewP;
            view.setVisibility(0);
            view = this.menu.pulseView;
            view.startAnimation(this.menu.pulseAnimation);
            view = this.menu.fadeInTarget;
            view.clearAnimation();
            view = this.menu.fadeOutTarget;
            view.clearAnimation();
            view = this.menu.fadeInTarget;
            view.startAnimation(this.menu.fadeOutAnimation);
            view = this.menu.fadeOutTarget;
            view.startAnimation(this.menu.fadeInAnimation);
            // The timer is created once. The formatter's time zone is set to UTC at the same
            // moment and is not changed afterwards.
            if (this.menu.timer == null) {
               this.menu.timer = new Timer();
               DateFormat format = this.menu.dateFormat;
               format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

            // A new task is needed on each press because the previous one was cancelled. It runs
            // with no delay and then every 1000 ms.
            this.menu.scrollTask = new DelayedPostTask(this.menu);
            this.menu.elapsedSeconds = 0;
            Timer timer = this.menu.timer;
            timer.schedule(this.menu.scrollTask, 0L, 1000L);
         } else if (event.getAction() != 1 && event.getAction() != 3) {
            if (event.getAction() == 2) {
               if (this.menu.consumed) {
                  return true;
               }

               // For example, with a press at (900, 1800), a last position of (0, 0) and a move to
               // (850, 1790), dx is 50 and dy is 10. Both last coordinates are below the origin,
               // and dx is greater than dy, so the direction is 1.
               float dx = Math.abs(this.menu.downRawX - event.getRawX());
               float dy = Math.abs(this.menu.downRawY - event.getRawY());
               // 1 = horizontal swipe, 2 = vertical swipe, 3 = no clear direction
               byte direction;
               if (dx > 0.0F && this.menu.lastRawX < this.menu.downRawX && this.menu.lastRawY < this.menu.downRawY) {
                  if (dx > dy && this.menu.lastRawX < this.menu.downRawX) {
                     direction = 1;
                  } else if (dy > dx && this.menu.lastRawY < this.menu.downRawY) {
                     direction = 2;
                  } else {
                     direction = 3;
                  }
               } else if (dx > dy && dx > 0.0F && this.menu.lastRawX < this.menu.downRawX) {
                  direction = 1;
               } else if (dy > dx && dy > 0.0F && this.menu.lastRawY < this.menu.downRawY) {
                  direction = 2;
               } else {
                  direction = 3;
               }

               if (direction == 1) {
                  // Once an axis is claimed, the gesture switches to horizontal only while the
                  // finger is less than half the button width above the origin. The width is
                  // halved in integer division before it is added.
                  if (this.menu.swipeDirection != 3) {
                     float rawY = event.getRawY();
                     View content = this.menu.contentView;
                     if (rawY + content.getWidth() / 2 > this.menu.downRawY) {
                        this.menu.swipeDirection = 1;
                     }
                  } else {
                     this.menu.swipeDirection = 1;
                  }

                  if (this.menu.swipeDirection == 1) {
                     // The offset is negative when the finger moves left. With a threshold of
                     // 385.7, a 400 px move gives -400, which completes the swipe.
                     float offset = -(this.menu.downRawX - event.getRawX());
                     if (offset < -this.menu.thresholdX) {
                        this.menu.consumed = true;
                        this.menu.applyAction(1);
                        View target = this.menu.contentView;
                        target.setTranslationX(0.0F);
                        target = this.menu.slideContent;
                        target.setTranslationX(0.0F);
                     } else {
                        View target = this.menu.contentView;
                        target.setTranslationX(offset);
                        target = this.menu.slideContent;
                        target.setTranslationX(offset);
                        target = this.menu.rightActionView;
                        target.setTranslationY(0.0F);
                        target = this.menu.contentView;
                        target.setTranslationY(0.0F);
                        // The lock layout stays shown while the slide is shorter than half the mic
                        // icon's width and is hidden beyond that.
                        float distance = Math.abs(offset);
                        target = this.menu.refreshIcon;
                        if (distance < target.getWidth() / 2) {
                           target = this.menu.rightActionView;
                           if (target.getVisibility() != 0) {
                              target = this.menu.rightActionView;
                              target.setVisibility(0);
                           }
                        } else {
                           target = this.menu.rightActionView;
                           if (target.getVisibility() != 8) {
                              target = this.menu.rightActionView;
                              target.setVisibility(8);
                           }
                        }
                     }
                  }
               } else if (direction == 2) {
                  if (this.menu.swipeDirection != 3) {
                     float rawX = event.getRawX();
                     View content = this.menu.contentView;
                     if (rawX + content.getWidth() / 2 > this.menu.downRawX) {
                        this.menu.swipeDirection = 2;
                     }
                  } else {
                     this.menu.swipeDirection = 2;
                  }

                  if (this.menu.swipeDirection == 2) {
                     // The offset is negative when the finger moves up, and it is compared with
                     // the vertical threshold in the same way.
                     float offset = -(this.menu.downRawY - event.getRawY());
                     if (offset < -this.menu.thresholdY) {
                        this.menu.consumed = true;
                        this.menu.applyAction(2);
                        // This is set after applyAction(2) returns, so that call still ran its
                        // vertical branch; later calls do not.
                        this.menu.fullySlid = true;
                        View target = this.menu.contentView;
                        target.setTranslationY(0.0F);
                     } else {
                        View target = this.menu.rightActionView;
                        if (target.getVisibility() != 0) {
                           target = this.menu.rightActionView;
                           target.setVisibility(0);
                        }

                        target = this.menu.contentView;
                        target.setTranslationY(offset);
                        target = this.menu.rightActionView;
                        // The lock layout follows the button at half its offset, and any
                        // horizontal slide is cleared.
                        target.setTranslationY(offset / 2);
                        target = this.menu.contentView;
                        target.setTranslationX(0.0F);
                     }
                  }
               }

               // Saved only for MOVE events that were not ignored as consumed.
               this.menu.lastRawX = event.getRawX();
               this.menu.lastRawY = event.getRawY();
            }
         } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.menu.applyAction(4);
         }

         // After handling, the event is still passed to the view's own onTouchEvent.
         v.onTouchEvent(event);
      }

      // Returns true in every case, so the view consumes the whole gesture.
      return true;
   }

   public SwipeTouchListener(SlidingMenu menu) {
      super();
      this.menu = menu;
   }
}
