/*
 * Runs one of three click actions chosen by kind. Kind 0 picks the CLOSE bid type on a Double Pana
 * screen and closes a dialog. Kind 1 opens the tapped image in the selected-images pager. Any
 * other kind closes an error dialog and runs its cancel callback. target and extra are cast on
 * every click, so the objects stored must be the types that the kind expects.
 */
package app.ui.listeners;

import android.view.View;

import app.chat.SelectedImagesAdapter;
import app.ui.SafeDialog;
import ud.BidType;
import good.time.game.activities.games.DoublePanaActivity;
import good.time.game.activities.support.SelectedImagesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/** Click listener whose action is chosen by {@link #kind}. */
public final class DoublePanaClickListener implements View.OnClickListener {

    /**
     * 0 and 1 have their own cases; any other value takes the error-dialog branch.
     */
    public final int kind;          // selects the action
    public final Object target;     // first captured value
    public final Object extra;      // second captured value

    public DoublePanaClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** Runs the action selected by {@link #kind}. */
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DoublePanaActivity doublePanaActivity = (DoublePanaActivity) target;
                ObjectRef<SafeDialog> objectRef = (ObjectRef<SafeDialog>) extra;
                Intrinsics.checkNotNullParameter(doublePanaActivity, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                // The bid type is set before the dialog closes, so it is already applied when the
                // screen becomes visible again.
                doublePanaActivity.selectBidType(BidType.CLOSE);
                // The element is read at click time, so the dialog closed is whichever one the
                // reference holds then.
                objectRef.element.dismiss();
                return;
            }
            case 1: {
                SelectedImagesAdapter.ImageViewHolder f = (SelectedImagesAdapter.ImageViewHolder) target;
                SelectedImagesAdapter f2 = (SelectedImagesAdapter) extra;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Intrinsics.checkNotNullParameter(f2, "this$1");
                SelectedImagesActivity.Companion companion = SelectedImagesActivity.Companion;
                // The tapped row's position is stored in a static field shared across the screen.
                // For example, tapping the third thumbnail stores 2 and moves the pager to page 2.
                SelectedImagesActivity.currentPosition = f.getAdapterPosition();
                f2.viewPager.setCurrentItem(f.getAdapterPosition());
                // Rebinds every row after the position changes.
                f2.notifyDataSetChanged();
                return;
            }
            default: {
                SafeDialog safeDialog = (SafeDialog) target;
                Function0<Unit> function0 = (Function0<Unit>) extra;
                Intrinsics.checkNotNullParameter(safeDialog, "$errorDialog");
                Intrinsics.checkNotNullParameter(function0, "$onCancelClick");
                // Closes the dialog only if it is showing, and runs the callback in either case.
                if (safeDialog.isShowing()) {
                    safeDialog.dismiss();
                }
                function0.invoke();
                return;
            }
        }
    }
}
