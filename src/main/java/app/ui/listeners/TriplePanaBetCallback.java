package app.ui.listeners;

import android.content.Context;

import bralatix.IoErrorContextCallback;
import bid.PanaBidRequest;
import errors.ApiError;
import errors.ApiError2;
import good.time.game.R;
import good.time.game.activities.games.TriplePanaActivity;
import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import app.ui.SafeDialog;

/**
 * Handles the result of a bet sent from TriplePanaActivity. Every handler ends by clearing
 * activity.isSubmitting, so any new path must clear it too.
 */
public final class TriplePanaBetCallback extends IoErrorContextCallback<Void> {
    public final TriplePanaActivity activity;
    public final tf.z<SafeDialog> dialog;

    @Override
    public void onApiError(ApiError2 apiError) {
        // Only INSUFFICIENT_BALANCE and SESSION_CLOSED get their own handling. Every other code
        // takes the last branch.
        String code = apiError.getCode();
        if (tf.i_2.a(code, "INSUFFICIENT_BALANCE")) {
            Context context = this.activity;
            hf.f_2.k(context, context.getString(R.string.insufficient_balance), null, TriplePanaInsufficientBalanceNoOp.INSTANCE, 12);
        } else if (tf.i_2.a(code, "SESSION_CLOSED")) {
            hf.f_2 dialogHelper = hf.f_2.a;
            Context context2 = this.activity;
            String string = context2.getString(R.string.betting_is_closed);
            ResultDetails resultDetails = this.activity.resultDetails;
            PanaBidRequest panaBidRequest = this.activity.bidSlip;
            // bidSlip may be unset. In that case null is passed instead of getBidOn(), so nothing
            // is dereferenced.
            dialogHelper.j(context2, string, resultDetails, panaBidRequest != null ? panaBidRequest.getBidOn() : null, TriplePanaSessionClosedNoOp.INSTANCE);
        } else {
            hf.f_2.k(this.activity, null, null, TriplePanaDefaultErrorNoOp.INSTANCE, 14);
        }
        this.activity.isSubmitting.set(false);
    }

    @Override
    public void onError(ApiError apiError) {
        hf.f_2.k(this.activity, null, null, TriplePanaFailureNoOp.INSTANCE, 14);
        this.activity.isSubmitting.set(false);
    }

    @Override
    public void onSuccess(lh.y_2<Void> apiResponse) {
        tf.i_2.f(apiResponse, "response");
        // The dialog held in the shared reference is closed first, before the follow-up action and
        // the balance fetch.
        this.dialog.a.dismiss();
        hf.f_2.a.l(this.activity, new TriplePanaTitleFocusAction(this.activity));
        CurrencyKt.INSTANCE.fetchNumericBalance(this.activity, new TriplePanaTitleTextSetter(this.activity));
        this.activity.isSubmitting.set(false);
    }

    public TriplePanaBetCallback(TriplePanaActivity triplePanaActivity, tf.z<SafeDialog> objectRef) {
        super(triplePanaActivity);
        this.activity = triplePanaActivity;
        this.dialog = objectRef;
    }
}
