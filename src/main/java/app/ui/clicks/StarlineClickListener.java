/*
 * Click listener used by two dialogs that end the same way: the stored dialog is dismissed and
 * then the no-argument callback is run. Kind 0 goes with the bid filter dialog and any other kind
 * with a second dialog. The branches differ only in the parameter names that appear in their null
 * checks.
 */
package app.ui.clicks;

import android.view.View;

import good.time.game.activities.history.StarlineBidHistoryActivity;
import app.ui.SafeDialog;

public final class StarlineClickListener implements View.OnClickListener {
    public final SafeDialog dialog;
    public final kotlin.jvm.functions.Function0 cancelCallback;
    public final int kind;

    public StarlineClickListener(SafeDialog dialog, kotlin.jvm.functions.Function0 cancelCallback, int kind){
        this.kind = kind;
        this.dialog = dialog;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public final void onClick(View view) {
        // Every kind except 0 takes the default branch, wherever it is written.
        switch (kind){
            default:{
                SafeDialog dialog = this.dialog;
                kotlin.jvm.functions.Function0 callback = this.cancelCallback;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$fiveRsChargeDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onCancel");
                // Dismissal precedes the callback, so the callback runs with the dialog already
                // closed.
                dialog.dismiss();
                callback.invoke();

                return;
            }
            case 0:{
                SafeDialog dialog = this.dialog;
                kotlin.jvm.functions.Function0 callback = this.cancelCallback;
                int i = StarlineBidHistoryActivity.INITIAL_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$bidFilterDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onCancel");
                dialog.dismiss();
                callback.invoke();
                return;
            }
        }
    }
}
