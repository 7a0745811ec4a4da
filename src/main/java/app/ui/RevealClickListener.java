/*
 * Opens or closes the menu's circularRevealView with a circular reveal centred 118 dp in from the
 * right edge and 220 dp down. When the view is visible (0), the circle shrinks from full radius to
 * zero and a HideOnEndListener built on the menu gets the animator's events. Otherwise the circle
 * grows from zero over 500 ms.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealClickListener implements View.OnClickListener {
   public final SlidingMenu menu;

   @Override
   public final void onClick(View v) {
      Animator animator;
      if (this.menu.circularRevealView.getVisibility() == 0) {
         // The full radius is the distance to a point 16 dp from the left edge at the top. For
         // example, with width 1080 and density 3 the centre is (726, 660) and the radius is
         // hypot(1032, 660), about 1225.
         animator = ViewAnimationUtils.createCircularReveal(
               this.menu.circularRevealView,
               (int)(this.menu.screenWidth - 118.0F * this.menu.density),
               (int)(220.0F * this.menu.density),
               (int)Math.hypot(this.menu.screenWidth - 16.0F * this.menu.density, 220.0F * this.menu.density),
               0
         );
         animator.addListener(new HideOnEndListener(this.menu));
         animator.start();
      } else {
         animator = ViewAnimationUtils.createCircularReveal(
               this.menu.circularRevealView,
               (int)(this.menu.screenWidth - 118.0F * this.menu.density),
               (int)(220.0F * this.menu.density),
               0,
               (int)Math.hypot(this.menu.screenWidth - 16.0F * this.menu.density, 220.0F * this.menu.density)
         );
         animator.setDuration(500L);
         // The view is made visible before start so that the growing circle is drawn from its
         // first frame.
         this.menu.circularRevealView.setVisibility(0);
         animator.start();
      }

   }

   public RevealClickListener(SlidingMenu menu) {
      super();
      this.menu = menu;
   }
}
