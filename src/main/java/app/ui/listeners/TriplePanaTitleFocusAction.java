package app.ui.listeners;

import ke.ActivityTriplePanaBinding;
import good.time.game.activities.games.TriplePanaActivity;
import good.time.game.componants.MarqueeTextView;

/**
 * invoke hands the binding's titleView to the activity's onBackPressed and does nothing more.
 */
public final class TriplePanaTitleFocusAction extends tf.k_2 implements sf.a_2 {
    public final TriplePanaActivity activity;

    @Override
    public hf.t_2 invoke() {
        TriplePanaActivity triplePanaActivity = this.activity;
        ActivityTriplePanaBinding activityTriplePanaBinding = triplePanaActivity.binding;
        // The binding must already be set. If it is null, this ends in a throw rather than a
        // silent return.
        if (activityTriplePanaBinding != null) {
            MarqueeTextView marqueeTextView = activityTriplePanaBinding.titleView;
            tf.i_2.e(marqueeTextView, "binding.gameTriplePanaTitle");
            triplePanaActivity.onBackPressed(marqueeTextView);
            return hf.t_2.a;
        }
        tf.i_2.m("binding");
        throw null;
    }

    public TriplePanaTitleFocusAction(TriplePanaActivity triplePanaActivity) {
        super(0);
        this.activity = triplePanaActivity;
    }
}
