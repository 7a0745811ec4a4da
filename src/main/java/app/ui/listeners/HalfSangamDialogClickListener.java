/*
 * Routes a click to one of five actions chosen by kind, with owner and payload typed per kind.
 * Kind 0 submits a half sangam A bid, and kinds 1 and 2 set the close or open session on a bulk
 * single digit or SP/DP/TP screen and dismiss the dialog. Kind 3 hands a jodi bid to a list row's
 * click action, and any other value dismisses a dialog and then runs an acceptance action. Both
 * fields are plain Object, so a mismatch between kind and the objects passed to the constructor
 * surfaces only at click time as a ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import app.bid.BidNumberAdapter;
import ud.BidType;
import app.ui.SafeDialog;
import bid.HalfSangamBidRequest;
import bid.JodiBidRequest;
import good.time.game.activities.games.HalfSangamAActivity;
import good.time.game.activities.games.SingleDigitBulkActivity;
import good.time.game.activities.games.SpDpTpActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class HalfSangamDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public HalfSangamDialogClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final HalfSangamAActivity activity = (HalfSangamAActivity) owner;
                final Ref.ObjectRef dialog = (Ref.ObjectRef) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    HalfSangamAActivity owner = activity;
                    // Only the click that flips isProcessing from false to true sends the bid, so
                    // repeated taps while it is set send nothing more; the flag is not cleared
                    // here.
                    if (owner.isProcessing.compareAndSet(false, true)) {
                        androidx.activity.l_2.n(owner);
                        HalfSangamBidRequest game = owner.game;
                        Intrinsics.checkNotNull(game);
                        owner.session.placeSangamABid(game).enqueue(new HalfSangamABetCallback(owner, dialog));
                    }
                break;
            }
            case 1: {
                final SingleDigitBulkActivity activity = (SingleDigitBulkActivity) owner;
                final Ref.ObjectRef dialog = (Ref.ObjectRef) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    activity.selectBidType(BidType.CLOSE);
                    ((SafeDialog) dialog.element).dismiss();
                break;
            }
            case 2: {
                final SpDpTpActivity activity = (SpDpTpActivity) owner;
                final Ref.ObjectRef dialog = (Ref.ObjectRef) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    activity.selectBidType(BidType.OPEN);
                    ((SafeDialog) dialog.element).dismiss();
                break;
            }
            case 3: {
                // For this kind owner is the row's view holder and payload the bid shown on that
                // row.
                final BidNumberAdapter.BidNumberViewHolder holder = (BidNumberAdapter.BidNumberViewHolder) owner;
                final JodiBidRequest.JodiBid details = (JodiBidRequest.JodiBid) payload;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(details, "$details");
                    holder.onClick.invoke(details);
                break;
            }
            default: {
                final SafeDialog withdrawTermDialog = (SafeDialog) owner;
                final Function0 onAccepted = (Function0) payload;
                Intrinsics.checkNotNullParameter(withdrawTermDialog, "$withdrawTermDialog");
                Intrinsics.checkNotNullParameter(onAccepted, "$onAccepted");
                    // The dialog is dismissed before onAccepted runs, so the action starts with
                    // the dialog already closing.
                    withdrawTermDialog.dismiss();
                    onAccepted.invoke();
                break;
            }
        }
    }
}
