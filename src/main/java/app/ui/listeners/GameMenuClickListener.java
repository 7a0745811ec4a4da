/*
 * Handles a click in a bid-type or confirmation dialog for several game screens, chosen by kind.
 * Kinds 0, 1 and the default set the bid type to CLOSE on the ChoiceSpDpTp, DP Motor and single
 * digit screens and dismiss the dialog. Kind 2 submits the odd-even screen's digit bid through the
 * API. The dialog is kept in an ObjectRef so that the same reference can be handed on to the bid
 * callback in kind 2.
 */
package app.ui.listeners;

import android.view.View;

import app.api.AppApi;
import app.activity.BaseActivity;
import bid.DigitBidRequest;
import ud.BidType;
import good.time.game.activities.games.ChoiceSpDpTpActivity;
import good.time.game.activities.games.DpMotorActivity;
import good.time.game.activities.games.OddEvenActivity;
import good.time.game.activities.games.SingleDigitActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ui.SafeDialog;

public final class GameMenuClickListener implements View.OnClickListener {
    /**
     * The convenience constructors fix 0, 1 and 3. Kind 2 can only be chosen through the
     * three-argument constructor, and any value other than 0, 1 or 2 behaves like 3.
     */
    public final int kind;
    public final BaseActivity activity;
    public final Ref.ObjectRef dialog;

    /**
     * activity must be the screen type cast for the kind, for example an OddEvenActivity for kind
     * 2, or onClick throws ClassCastException.
     */
    public GameMenuClickListener(BaseActivity activity, Ref.ObjectRef objectRef, int n) {
        this.kind = n;
        this.activity = activity;
        this.dialog = objectRef;
    }

    public GameMenuClickListener(ChoiceSpDpTpActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 0);
    }

    public GameMenuClickListener(DpMotorActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 1);
    }

    public GameMenuClickListener(SingleDigitActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 3);
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChoiceSpDpTpActivity choiceActivity = (ChoiceSpDpTpActivity)this.activity;
                Ref.ObjectRef dialog = this.dialog;
                int n = ChoiceSpDpTpActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(choiceActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The bid type is set first, and the dialog element must be non-null, or dismiss
                // throws after the change.
                choiceActivity.setBidType(BidType.CLOSE);
                ((SafeDialog)dialog.element).dismiss();
                return;
            }
            case 1: {
                DpMotorActivity dpMotorActivity = (DpMotorActivity)this.activity;
                Ref.ObjectRef dialog = this.dialog;
                int n = DpMotorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dpMotorActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dpMotorActivity.selectBidType(BidType.CLOSE);
                ((SafeDialog)dialog.element).dismiss();
                return;
            }
            case 2: {
                OddEvenActivity oddEvenActivity = (OddEvenActivity)this.activity;
                Ref.ObjectRef dialog = this.dialog;
                int n = OddEvenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(oddEvenActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Only a click made while isSubmitting is false starts a request; further clicks
                // are ignored until the flag is cleared.
                if (oddEvenActivity.isSubmitting.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(oddEvenActivity);
                    AppApi appApi = oddEvenActivity.session;
                    DigitBidRequest digitBidRequest = oddEvenActivity.betSlip;
                    // The bet slip must be prepared before this dialog is clicked, or this throws
                    // and no request is sent.
                    Intrinsics.checkNotNull(digitBidRequest);
                    // The request is queued asynchronously, and both the activity and the dialog
                    // reference go to OddEvenBetCallback.
                    appApi.placeDigitBid(digitBidRequest).enqueue(new OddEvenBetCallback(oddEvenActivity, dialog));
                }
                return;
            }
            default: {
                SingleDigitActivity singleDigitActivity = (SingleDigitActivity)this.activity;
                Ref.ObjectRef dialog = this.dialog;
                int n = SingleDigitActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(singleDigitActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                singleDigitActivity.selectBidType(BidType.CLOSE);
                ((SafeDialog)dialog.element).dismiss();
                return;
            }
        }
    }
}
