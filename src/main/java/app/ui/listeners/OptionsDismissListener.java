/*
 * A click listener whose mode picks the action. Modes 0 to 2 dismiss a SafeDialog held in an
 * ObjectRef. Any other mode opens GameResultHistoryActivity from a MyBidsFragment with a fade
 * transition.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.SafeDialog;
import app.screens.MyBidsFragment;
import good.time.game.activities.history.GameResultHistoryActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class OptionsDismissListener
implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * For modes 0 to 2, target must be an ObjectRef; any other mode needs a MyBidsFragment. A
     * mismatched target throws ClassCastException at click time, not here.
     */
    public OptionsDismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Uses mode 0 with a ref obtained from DialogRefs.of.
     */
    public OptionsDismissListener(SafeDialog dialog) {
        this(DialogRefs.of(dialog), 0);
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // dialog of OddEvenActivity
                ObjectRef objectRef = (ObjectRef) this.target;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            case 1: {
                // dialog of SinglePanaBulkActivity
                ObjectRef objectRef = (ObjectRef) this.target;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            case 2: {
                // dialog of TwoDigitsPanelGroupActivity
                ObjectRef objectRef = (ObjectRef) this.target;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            default: {
                // opens the game result history from the fragment
                MyBidsFragment myBidsFragment = (MyBidsFragment) this.target;
                Intrinsics.checkNotNullParameter(myBidsFragment, "this$0");
                // requireContext throws if the fragment is not attached to a context when the
                // click happens.
                myBidsFragment.startActivity(new Intent(myBidsFragment.requireContext(), GameResultHistoryActivity.class));
                Activity activity = myBidsFragment.getActivity();
                // getActivity can return null, for example after detach; the transition override
                // is then skipped, but the activity was already started.
                if (activity != null) {
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
        }
    }
}
