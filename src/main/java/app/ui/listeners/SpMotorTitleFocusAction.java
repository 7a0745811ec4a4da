package app.ui.listeners;

import ke.ActivitySpMotorBinding;
import good.time.game.activities.games.SpMotorActivity;
import good.time.game.componants.MarqueeTextView;

/**
 * invoke hands the binding's titleView to the activity's onBackPressed and returns nothing else.
 */
public final class SpMotorTitleFocusAction extends tf.k_2 implements sf.a_2 {
    public final SpMotorActivity activity;

    @Override
    public hf.t_2 invoke() {
        SpMotorActivity spMotorActivity = this.activity;
        ActivitySpMotorBinding activitySpMotorBinding = spMotorActivity.binding;
        // The binding must already be set. If it is null, this ends in a throw rather than a
        // silent return.
        if (activitySpMotorBinding != null) {
            MarqueeTextView marqueeTextView = activitySpMotorBinding.titleView;
            tf.i_2.e(marqueeTextView, "binding.gameSpMotorTitle");
            spMotorActivity.onBackPressed(marqueeTextView);
            return hf.t_2.a;
        }
        tf.i_2.m("binding");
        throw null;
    }

    public SpMotorTitleFocusAction(SpMotorActivity spMotorActivity) {
        super(0);
        this.activity = spMotorActivity;
    }
}
