/*
 * Handles the outcome of a double pana bid request for DoublePanaActivity. Each of the three
 * outcome methods ends by setting the activity's submitting flag back to false, which lets a later
 * confirm tap send another request. On success it closes the confirm dialog held in the ref, shows
 * a success dialog whose action is DoublePanaTitleScroller, and refreshes the footer text through
 * DoublePanaStatusTextSetter.
 */
package app.ui.listeners;

import android.content.Context;

import bralatix.IoErrorContextCallback;
import app.ui.SafeDialog;
import bid.PanaBidRequest;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.DoublePanaActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import retrofit2.Response;
import app.prefs.CurrencyKt;

public final class DoublePanaBetCallback2 extends IoErrorContextCallback<Void> {
    public final DoublePanaActivity activity;
    /**
     * Shared holder of the confirm dialog; element is read only on success, so it must be set by
     * then.
     */
    public final ObjectRef<SafeDialog> updateDialog;

    public DoublePanaBetCallback2(DoublePanaActivity mainActivity, ObjectRef<SafeDialog> objectRef) {
        super(mainActivity);
        this.activity = mainActivity;
        this.updateDialog = objectRef;
    }

    @Override
    public final void onError(ApiError apiError) {
        DialogHelper.showMessage(this.activity, null, null, NoOpDoublePanaFailure.INSTANCE, 14);
        this.activity.submitting.set(false);
    }

    @Override
    public final void onApiError(ErrorResponse apiError) {
        // The server's error code picks the message: INSUFFICIENT_BALANCE and SESSION_CLOSED get
        // their own dialogs, and any other code gets a generic one.
        String errorCode = apiError.getCode();
        if (Intrinsics.areEqual(errorCode, "INSUFFICIENT_BALANCE")) {
            Context context = activity;
            DialogHelper.showMessage(context, context.getString(R.string.insufficient_balance), null, NoOpDoublePanaInsufficientBalance.INSTANCE, 12);
        } else if (Intrinsics.areEqual(errorCode, "SESSION_CLOSED")) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            Context context2 = activity;
            String message = context2.getString(R.string.betting_is_closed);
            PanaBidRequest bidSlip = this.activity.gameSlip;
            // gameSlip may be null here, in which case a null bidOn is passed instead of failing.
            dialogHelper.showBetClosed(context2, message, this.activity.resultDetails, bidSlip != null ? bidSlip.getBidOn() : null, NoOpDoublePanaBettingClosed.INSTANCE);
        } else {
            DialogHelper.showMessage(this.activity, null, null, NoOpDoublePanaError.INSTANCE, 14);
        }
        this.activity.submitting.set(false);
    }


    @Override
    public final void onSuccess(Response<Void> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.updateDialog.element.dismiss();
        DialogHelper.INSTANCE.showSuccess(this.activity, new DoublePanaTitleScroller(this.activity));
        CurrencyKt.fetchNumericBalance(this.activity, new DoublePanaStatusTextSetter(this.activity));
        // The flag is reset after the dialog and balance calls, so it stays set while they are
        // started.
        this.activity.submitting.set(false);
    }
}
