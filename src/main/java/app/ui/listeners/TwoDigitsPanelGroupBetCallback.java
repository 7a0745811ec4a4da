package app.ui.listeners;

import android.content.Context;

import bralatix.IoErrorContextCallback;
import bid.PanaBidRequest;
import errors.ApiError;
import errors.ApiError2;
import good.time.game.R;
import good.time.game.activities.games.TwoDigitsPanelGroupActivity;
import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import app.ui.SafeDialog;

/**
 * Handles the result of a bet sent from TwoDigitsPanelGroupActivity. Every handler ends by
 * clearing activity.submitting, so any new path must clear it as well.
 */
public final class TwoDigitsPanelGroupBetCallback extends IoErrorContextCallback<Void> {
    public final TwoDigitsPanelGroupActivity activity;
    public final tf.z<SafeDialog> dialog;

    @Override
    public void onApiError(ApiError2 apiError) {
        // Only INSUFFICIENT_BALANCE and SESSION_CLOSED get their own handling. Every other code
        // takes the last branch.
        String code = apiError.getCode();
        if (tf.i_2.a(code, "INSUFFICIENT_BALANCE")) {
            Context context = this.activity;
            hf.f_2.k(context, context.getString(R.string.insufficient_balance), null, TwoDigitsPanelGroupInsufficientBalanceNoOp.INSTANCE, 12);
        } else if (tf.i_2.a(code, "SESSION_CLOSED")) {
            hf.f_2 dialogHelper = hf.f_2.a;
            Context context2 = this.activity;
            String string = context2.getString(R.string.betting_is_closed);
            ResultDetails resultDetails = this.activity.resultDetails;
            PanaBidRequest panaBidRequest = this.activity.betSlip;
            // betSlip may be unset. In that case null is passed instead of getBidOn(), and nothing
            // is dereferenced.
            dialogHelper.j(context2, string, resultDetails, panaBidRequest != null ? panaBidRequest.getBidOn() : null, TwoDigitsPanelGroupSessionClosedNoOp.INSTANCE);
        } else {
            hf.f_2.k(this.activity, null, null, TwoDigitsPanelGroupDefaultErrorNoOp.INSTANCE, 14);
        }
        this.activity.submitting.set(false);
    }

    @Override
    public void onError(ApiError apiError) {
        hf.f_2.k(this.activity, null, null, TwoDigitsPanelGroupFailureNoOp.INSTANCE, 14);
        this.activity.submitting.set(false);
    }

    @Override
    public void onSuccess(lh.y_2<Void> apiResponse) {
        tf.i_2.f(apiResponse, "response");
        // The dialog held in the shared reference is closed first, before the follow-up action and
        // the balance fetch run.
        this.dialog.a.dismiss();
        hf.f_2.a.l(this.activity, new TwoDigitsPanelGroupTitleFocusAction(this.activity));
        CurrencyKt.INSTANCE.fetchNumericBalance(this.activity, new TwoDigitsPanelGroupTitleTextSetter(this.activity));
        this.activity.submitting.set(false);
    }

    public TwoDigitsPanelGroupBetCallback(TwoDigitsPanelGroupActivity twoDigitsPanelGroupActivity, tf.z<SafeDialog> objectRef) {
        super(twoDigitsPanelGroupActivity);
        this.activity = twoDigitsPanelGroupActivity;
        this.dialog = objectRef;
    }
}
