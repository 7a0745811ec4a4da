package app.ui.listeners;

import ke.ActivityTriplePanaBinding;
import good.time.game.activities.games.TriplePanaActivity;

/**
 * This is the callback given to fetchNumericBalance. It writes the string it receives into
 * titleText.
 */
public final class TriplePanaTitleTextSetter extends tf.k_2 implements sf.l_2 {
    public final TriplePanaActivity activity;

    @Override
    public hf.t_2 invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException.
        String str2 = (String) obj;
        tf.i_2.f(str2, "it");
        ActivityTriplePanaBinding activityTriplePanaBinding = this.activity.binding;
        // A null binding ends in a throw, so the text is never quietly skipped.
        if (activityTriplePanaBinding != null) {
            activityTriplePanaBinding.titleText.setText(str2);
            return hf.t_2.a;
        }
        tf.i_2.m("binding");
        throw null;
    }

    public TriplePanaTitleTextSetter(TriplePanaActivity triplePanaActivity) {
        super(1);
        this.activity = triplePanaActivity;
    }
}
