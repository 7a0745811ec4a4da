/*
 * Handles three click kinds chosen by action. Action 0 sets the open side on an OddEvenActivity
 * and dismisses its dialog. Action 1 passes a game row's target activity class to the holder's
 * onClick. Any other value closes a dialog if it is showing and then passes the clicked view to a
 * callback.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import catalog.GameCatalog;
import ud.BidType;
import good.time.game.activities.games.OddEvenActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;
import ui.list.GameRowIdAdapter.GameRowIdViewHolder;

public final class DetailsContactClickListener implements View.OnClickListener {

    public final int action;

    public final Object target, argument;

    /**
     * Every action uses this constructor, so the caller must supply the target and argument types
     * that its action casts to.
     */
    public DetailsContactClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CommonContactClick(target, argument);
                break;
            case 1:
                DetailsActionClick(target, argument);
                break;
            default:
                ContactDialogActionClick(target, argument, view);
                break;
        }
    }

    private void CommonContactClick(Object activity, Object dialog) {
        OddEvenActivity oddEvenActivity = (OddEvenActivity) activity;
        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        oddEvenActivity.selectBidType(BidType.OPEN);
        safeDialog.element.dismiss();
    }

    /**
     * Here target is the catalog item and argument is the view holder, the reverse of the
     * holder-first order used in the other handlers.
     */
    private void DetailsActionClick(Object target, Object subject1) {
        GameCatalog.Item details = (GameCatalog.Item) target;
        GameRowIdViewHolder viewHolder = (GameRowIdViewHolder) subject1;

        Class targetActivity = details.targetActivity;
        // Items without a targetActivity produce no call at all.
        if (targetActivity != null) viewHolder.onClick.invoke(targetActivity);
    }

    /**
     * The isShowing check skips dismissing a dialog that is already closed; the callback runs
     * either way and receives the clicked view.
     */
    private void ContactDialogActionClick(Object dialog, Object onCollect, View view) {
        SafeDialog subject = (SafeDialog) dialog;
        Function1<View, Unit> argument = (Function1<View, Unit>) onCollect;

        if (subject.isShowing()) subject.dismiss();
        argument.invoke(view);
    }
}
