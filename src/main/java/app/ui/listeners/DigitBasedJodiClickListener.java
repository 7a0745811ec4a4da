/*
 * Handles a click on one of two screens, chosen by kind. Kind 0 submits the jodi bid slip of a
 * DigitBasedJodiActivity, and any other value switches an SpDpTpActivity to the close session and
 * dismisses the held dialog. The owner must be the activity type its kind expects, or the cast in
 * onClick throws ClassCastException. The two-argument constructor wraps a plain SafeDialog through
 * DialogRefs.of and fixes kind to 0.
 */
package app.ui.listeners;

import android.view.View;

import app.activity.BaseActivity;
import ud.BidType;
import app.ui.SafeDialog;
import bid.JodiBidRequest;
import good.time.game.activities.games.DigitBasedJodiActivity;
import good.time.game.activities.games.SpDpTpActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class DigitBasedJodiClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity owner;
    public final Ref.ObjectRef dialog;

    public DigitBasedJodiClickListener(BaseActivity owner, Ref.ObjectRef dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    public DigitBasedJodiClickListener(DigitBasedJodiActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 0);
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final DigitBasedJodiActivity activity = (DigitBasedJodiActivity) owner;
                final Ref.ObjectRef dialog = (Ref.ObjectRef) this.dialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    DigitBasedJodiActivity owner = activity;
                    // compareAndSet lets only the click that flips submitting from false to true
                    // send the bid, so further taps while it is set do nothing; this listener
                    // never clears the flag itself.
                    if (owner.submitting.compareAndSet(false, true)) {
                        androidx.activity.l_2.n(owner);
                        JodiBidRequest bidSlip = owner.bidSlip;
                        // checkNotNull throws when the activity holds no bid slip at this point.
                        Intrinsics.checkNotNull(bidSlip);
                        owner.session.placeJodiBid(bidSlip).enqueue(new DigitBasedJodiBetCallback(owner, dialog));
                    }
                break;
            }
            default: {
                final SpDpTpActivity activity = (SpDpTpActivity) owner;
                final Ref.ObjectRef dialog = (Ref.ObjectRef) this.dialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    activity.selectBidType(BidType.CLOSE);
                    ((SafeDialog) dialog.element).dismiss();
                break;
            }
        }
    }
}
