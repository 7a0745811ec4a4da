package app.ui.listeners;

import ke.ActivityTwoDigitsPanelGroupBinding;
import good.time.game.activities.games.TwoDigitsPanelGroupActivity;
import good.time.game.componants.MarqueeTextView;

/**
 * invoke hands the binding's titleView to the activity's onBackPressed and does nothing more.
 */
public final class TwoDigitsPanelGroupTitleFocusAction extends tf.k_2 implements sf.a_2 {
    public final TwoDigitsPanelGroupActivity activity;

    @Override
    public hf.t_2 invoke() {
        TwoDigitsPanelGroupActivity twoDigitsPanelGroupActivity = this.activity;
        ActivityTwoDigitsPanelGroupBinding activityTwoDigitsPanelGroupBinding = twoDigitsPanelGroupActivity.binding;
        // The binding must already be set when this runs. If it is null, this ends in a throw
        // rather than a silent return.
        if (activityTwoDigitsPanelGroupBinding != null) {
            MarqueeTextView marqueeTextView = activityTwoDigitsPanelGroupBinding.titleView;
            tf.i_2.e(marqueeTextView, "binding.gameTwoDigitsPanelGroupTitle");
            twoDigitsPanelGroupActivity.onBackPressed(marqueeTextView);
            return hf.t_2.a;
        }
        tf.i_2.m("binding");
        throw null;
    }

    public TwoDigitsPanelGroupTitleFocusAction(TwoDigitsPanelGroupActivity twoDigitsPanelGroupActivity) {
        super(0);
        this.activity = twoDigitsPanelGroupActivity;
    }
}
