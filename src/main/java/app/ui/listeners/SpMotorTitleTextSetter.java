package app.ui.listeners;

import ke.ActivitySpMotorBinding;
import good.time.game.activities.games.SpMotorActivity;

/**
 * This is the callback given to fetchNumericBalance. It writes the string it receives into
 * titleText.
 */
public final class SpMotorTitleTextSetter extends tf.k_2 implements sf.l_2 {
    public final SpMotorActivity activity;

    @Override
    public hf.t_2 invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException.
        String str2 = (String) obj;
        tf.i_2.f(str2, "it");
        ActivitySpMotorBinding activitySpMotorBinding = this.activity.binding;
        // A null binding ends in a throw, so the text is never silently dropped.
        if (activitySpMotorBinding != null) {
            activitySpMotorBinding.titleText.setText(str2);
            return hf.t_2.a;
        }
        tf.i_2.m("binding");
        throw null;
    }

    public SpMotorTitleTextSetter(SpMotorActivity spMotorActivity) {
        super(1);
        this.activity = spMotorActivity;
    }
}
