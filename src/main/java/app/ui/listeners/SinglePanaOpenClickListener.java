/*
 * Switches the owning screen to the open session and then dismisses the held dialog. Kind 0 calls
 * setBidType on a SinglePanaBulkActivity, while any other kind calls selectBidType on a
 * TwoDigitsPanelGroupActivity. The typed constructors fix kind to 0 or 1 to match their activity
 * and wrap the dialog through DialogRefs.of. The general constructor leaves that pairing to the
 * caller.
 */
package app.ui.listeners;

import android.view.View;

import app.activity.BaseActivity;
import ud.BidType;
import app.ui.SafeDialog;
import good.time.game.activities.games.SinglePanaBulkActivity;
import good.time.game.activities.games.TwoDigitsPanelGroupActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Picks the open session on the owning screen and dismisses the dialog; {@code kind} selects the screen.
 */
public final class SinglePanaOpenClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity owner;
    public final Ref.ObjectRef dialog;

    public SinglePanaOpenClickListener(BaseActivity owner, Ref.ObjectRef dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    public SinglePanaOpenClickListener(SinglePanaBulkActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 0);
    }

    public SinglePanaOpenClickListener(TwoDigitsPanelGroupActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 1);
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final SinglePanaBulkActivity activity = (SinglePanaBulkActivity) owner;
                final Ref.ObjectRef dialog = (Ref.ObjectRef) this.dialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // The session is set before the dialog closes, so the screen already holds
                    // OPEN when the dialog goes away.
                    activity.setBidType(BidType.OPEN);
                    ((SafeDialog) dialog.element).dismiss();
                break;
            }
            // Every kind other than 0 lands here, so the owner must then be a
            // TwoDigitsPanelGroupActivity or the cast throws ClassCastException.
            default: {
                final TwoDigitsPanelGroupActivity activity = (TwoDigitsPanelGroupActivity) owner;
                final Ref.ObjectRef dialog = (Ref.ObjectRef) this.dialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    activity.selectBidType(BidType.OPEN);
                    ((SafeDialog) dialog.element).dismiss();
                break;
            }
        }
    }
}
