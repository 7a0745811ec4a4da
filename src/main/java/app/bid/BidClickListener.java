/*
 * Routes a view click to one of three actions chosen by the integer kind given at construction,
 * and casts target to the type that kind expects. Kind 0 passes a bound half-sangam bid to its
 * holder's callback, kind 1 opens the starline bid history screen from a fragment, and every other
 * kind confirms and then dismisses the shared dialog.
 */
package app.bid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.dialogs.DialogHolder;

import app.screens.MyBidsFragment;

import bid.HalfSangamBidRequest;

import good.time.game.activities.history.StarlineBidHistoryActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BidClickListener implements View.OnClickListener {
    /**
     * Cast only inside onClick, so a target whose type does not match its kind fails with
     * ClassCastException at click time, not at construction.
     */
    public final Object target;

    @Override
    public final void onClick(View it) {
        // The kind selects which click action runs on the target.
        switch (kind) {
            case 0:
                DigitBidAdapter.DigitBidViewHolder holder = (DigitBidAdapter.DigitBidViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                HalfSangamBidRequest.HalfSangamBid halfSangamBid = holder.bid;
                // The holder's bid is set on bind, so a click before any bind does nothing.
                if (halfSangamBid != null) {
                    Function1<HalfSangamBidRequest.HalfSangamBid, Unit> function1 = holder.onClick;
                    function1.invoke(halfSangamBid);
                    return;
                }
                return;

            case 1:
                MyBidsFragment fragment = (MyBidsFragment) target;
                int initialValue = MyBidsFragment.initialValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireContext(), StarlineBidHistoryActivity.class));
                Activity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, and the transition is then
                // skipped.
                if (activity != null) {
                    activity.overridePendingTransition(17432576, 17432577);
                }
                return;

            default:
                DialogHolder.DialogCallbacks onClickListener = (DialogHolder.DialogCallbacks) target;
                Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
                // onConfirm runs before the dismissal, so the confirm action happens even when the
                // static dialog is null and the check below throws.
                onClickListener.onConfirm();
                Dialog dialog = DialogHolder.dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                break;

        }
    }

    public BidClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final int kind;

}
