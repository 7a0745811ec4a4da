package app.ui.listeners;

import ke.ActivityTwoDigitsPanelGroupBinding;
import good.time.game.activities.games.TwoDigitsPanelGroupActivity;

/**
 * This is the callback given to fetchNumericBalance. It writes the string it receives into the
 * activity's titleText.
 */
public final class TwoDigitsPanelGroupTitleTextSetter extends tf.k_2 implements sf.l_2 {
    public final TwoDigitsPanelGroupActivity activity;

    @Override
    public hf.t_2 invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException.
        String str2 = (String) obj;
        tf.i_2.f(str2, "it");
        ActivityTwoDigitsPanelGroupBinding activityTwoDigitsPanelGroupBinding = this.activity.binding;
        // A null binding ends in a throw, so the received text is never quietly skipped.
        if (activityTwoDigitsPanelGroupBinding != null) {
            activityTwoDigitsPanelGroupBinding.titleText.setText(str2);
            return hf.t_2.a;
        }
        tf.i_2.m("binding");
        throw null;
    }

    public TwoDigitsPanelGroupTitleTextSetter(TwoDigitsPanelGroupActivity twoDigitsPanelGroupActivity) {
        super(1);
        this.activity = twoDigitsPanelGroupActivity;
    }
}
