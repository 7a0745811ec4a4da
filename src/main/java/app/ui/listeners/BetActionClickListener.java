/*
 * Routes a click to one of five handlers picked by actionType, casting the two untyped fields to
 * the types that branch expects. Types 0 and 1 submit a jodi bulk or sangam bid through the
 * activity's AppApi, and an atomic flag guards each so that repeated taps send one request. Types
 * 2 and 3 hand a row's item to its holder's callback, and any other value closes an update dialog
 * and runs a continuation. The constructor arguments and the type must agree, or the click fails
 * at a cast.
 */
package app.ui.listeners;

import android.view.View;

import app.api.AppApi;
import app.ui.SafeDialog;
import bid.JodiBidRequest;
import bid.FullSangamBidRequest;
import good.time.game.activities.games.JodiBulkActivity;
import good.time.game.activities.games.SangamActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import models.PayGateway;
import ui.adapters.LanguageAdapter;
import ui.list.PaymentGroupAdapter;
import video.VideoLanguage;

public final class BetActionClickListener implements View.OnClickListener {
    /**
     * Owner of the handler: an activity, a view holder or a SafeDialog, depending on actionType.
     */
    public final Object target;
    /**
     * Second captured value: a dialog ref, a row item or a continuation, matching target.
     */
    public final Object t2;
    public final int actionType;

    public BetActionClickListener(Object target, Object t2, int type) {
        this.actionType = type;
        this.target = target;
        this.t2 = t2;
    }

    @Override
    public final void onClick(View v) {
        // actionType selects which screen's click handling runs
        switch (this.actionType) {
            case 0:
                JodiBulkActivity this$0 = (JodiBulkActivity) this.target;
                ObjectRef dialog = (ObjectRef) this.t2;
                int i = JodiBulkActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Only the tap that flips the flag from false to true sends a request; while it
                // stays true, further taps return without doing anything.
                if (this$0.isSubmitting.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(this$0);
                    AppApi session = this$0.session;
                    JodiBidRequest req = this$0.bidSheet;
                    // bidSheet must be built before this tap; if it is null the check fails and
                    // nothing is sent.
                    Intrinsics.checkNotNull(req);
                    // The ref is passed on rather than its element, so the callback sees whatever
                    // dialog the ref holds when it reads it.
                    session.placeJodiBid(req).enqueue(new JodiBulkRequestCallback(this$0, dialog));
                    return;
                }
                return;

            case 1:
                SangamActivity activity = (SangamActivity) this.target;
                ObjectRef objectRef = (ObjectRef) this.t2;
                int i1 = SangamActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                if (activity.submitting.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(activity);
                    AppApi session1 = activity.session;
                    FullSangamBidRequest req1 = activity.bidSlip;
                    // As with the jodi branch, bidSlip must be non-null when the button is
                    // pressed.
                    Intrinsics.checkNotNull(req1);
                    session1.placeSangamBid(req1).enqueue(new SangamBetCallback(activity, objectRef));
                    return;
                }
                return;

            case 2:
                PaymentGroupAdapter.PaymentGroupViewHolder holder = (PaymentGroupAdapter.PaymentGroupViewHolder) this.target;
                PayGateway details = (PayGateway) this.t2;
                int i2 = PaymentGroupAdapter.PaymentGroupViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(details, "$details");
                // Payment rows forward the tapped PayGateway unchanged to the holder's onSelected
                // function.
                holder.onSelected.invoke(details);
                return;

            case 3:
                LanguageAdapter.LanguageViewHolder holder1 = (LanguageAdapter.LanguageViewHolder) this.target;
                VideoLanguage details1 = (VideoLanguage) this.t2;
                int i3 = LanguageAdapter.LanguageViewHolder.viewType;
                Intrinsics.checkNotNullParameter(holder1, "this$0");
                Intrinsics.checkNotNullParameter(details1, "$details");
                holder1.onClick.invoke(details1);
                return;

            default:
                SafeDialog updateDialog = (SafeDialog) this.target;
                Function0 onContinue = (Function0) this.t2;
                Intrinsics.checkNotNullParameter(updateDialog, "$updateDialog");
                Intrinsics.checkNotNullParameter(onContinue, "$onContinue");
                // Dismissing only when showing leaves an already closed dialog alone; onContinue
                // runs either way.
                if (updateDialog.isShowing()) updateDialog.dismiss();
                onContinue.invoke();
        }
    }
}
