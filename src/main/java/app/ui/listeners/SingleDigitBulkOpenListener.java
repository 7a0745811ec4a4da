/*
 * A click listener for the open choice in SingleDigitBulkActivity's dialog: it sets the bid type
 * to BidType.OPEN and then dismisses the dialog held in the ObjectRef.
 */
package app.ui.listeners;

import android.view.View;

import ud.BidType;
import app.ui.SafeDialog;
import good.time.game.activities.games.SingleDigitBulkActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SingleDigitBulkOpenListener
implements View.OnClickListener {
    public final SingleDigitBulkActivity activity;
    public final ObjectRef dialog;

    public SingleDigitBulkOpenListener(SingleDigitBulkActivity singleDigitBulkActivity, ObjectRef objectRef) {
        this.activity = singleDigitBulkActivity;
        this.dialog = objectRef;
    }

    @Override
    public final void onClick(View view) {
        SingleDigitBulkActivity singleDigitBulkActivity = this.activity;
        ObjectRef objectRef = this.dialog;
        Intrinsics.checkNotNullParameter(singleDigitBulkActivity, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$dialog");
        // The bid type is set before the dialog closes; a null dialog in the ref fails only after
        // the selection has already been applied.
        singleDigitBulkActivity.selectBidType(BidType.OPEN);
        ((SafeDialog) objectRef.element).dismiss();
    }
}
