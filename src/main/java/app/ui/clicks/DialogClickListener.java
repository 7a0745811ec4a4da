/*
 * One click listener class serves two dialogs, and the integer kind fixed at construction chooses
 * what a click does. Kind 0 closes a bid filter dialog and passes the captured filter to a
 * callback. Any other kind closes a dialog held in a Kotlin Ref, reads the activity's input text
 * and asks the signup repository to resend an OTP for the captured username. The three Object
 * fields hold whatever the creating code captured, so only the casts inside onClick check their
 * types.
 */
package app.ui.clicks;

import android.view.View;

import bid.BidDetails2;
import app.ui.callbacks.ChangeMobileOtpCallback;
import ke.FormScrollBinding;
import good.time.game.activities.history.BidHistoryActivity;
import good.time.game.activities.init.SignupChangeMobileActivity;
import app.ui.SafeDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object target;
    public final int kind;

    /**
     * Arguments map to fields as bindingTarget to target, outerContext to first and
     * foodOfferCallback to second, and callers must keep this order for the casts in onClick to
     * succeed.
     */
    public DialogClickListener(Object bindingTarget, Object outerContext, Object foodOfferCallback, int index) {
        this.kind = index;
        this.target = bindingTarget;
        this.first = outerContext;
        this.second = foodOfferCallback;
    }

    @Override
    public final void onClick(View view) {
        // Java checks case 0 wherever default is written, so every kind other than 0 takes the
        // default branch.
        switch (kind) {
            default: {
            DialogClickListener this$0 = this;
            // A wrongly typed constructor argument surfaces here, on click, as a
            // ClassCastException rather than when the listener is built.
            kotlin.jvm.internal.Ref.ObjectRef dialog = (kotlin.jvm.internal.Ref.ObjectRef) target;
            SignupChangeMobileActivity activity = (SignupChangeMobileActivity) this$0.first;
            String str = (String) second;
            int i = SignupChangeMobileActivity.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$username");
            ((SafeDialog) dialog.element).dismiss();
            FormScrollBinding formScrollBinding = activity.binding;
            // The activity's lateinit binding must be assigned before a click; otherwise Kotlin's
            // helper throws naming binding, and the throw null after it is never reached.
            if (formScrollBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The input is read before the request is sent, so the callback receives the text as
            // it was at click time.
            String obj = formScrollBinding.input.getText().toString();
            androidx.activity.l_2.n(activity);
            // Retrofit's enqueue runs the resend asynchronously, and ChangeMobileOtpCallback is
            // given the activity, the username and the entered text to handle the reply.
            activity.signupRepository.resendOtp(str)
                    .enqueue(new ChangeMobileOtpCallback(activity, str, obj));
            return;
        }
            case 0: {
                DialogClickListener this$0 = this;
                SafeDialog dialog = (SafeDialog) target;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this$0.first;
                BidDetails2 filter = (BidDetails2) this$0.second;
                int i = BidHistoryActivity.INITIAL_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$bidFilterDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onSetFilter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "$bidFilter");
                // The dialog is dismissed before the callback runs, so the filter is applied with
                // the dialog already closed.
                dialog.dismiss();
                callback.invoke(filter);
                return;
            }

        }

    }
}
