package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.DoublePanaActivity;
import good.time.game.activities.games.SpDpTpActivity;
import app.ui.SafeDialog;

/**
 * Closes the SafeDialog held in the reference. Kind 0 and every other value do the same thing.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final tf.z dialog;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                tf.z objectRef = this.dialog;
                int i = DoublePanaActivity.DEFAULT_FLAG;
                tf.i_2.f(objectRef, "$dialog");
                ((SafeDialog) objectRef.a).dismiss();
                return;
            default:
                tf.z objectRef2 = this.dialog;
                int i2 = SpDpTpActivity.NO_POINTS;
                tf.i_2.f(objectRef2, "$dialog");
                ((SafeDialog) objectRef2.a).dismiss();
                return;
        }
    }

    public DialogDismissClickListener(tf.z objectRef, int i) {
        this.kind = i;
        this.dialog = objectRef;
    }
}
