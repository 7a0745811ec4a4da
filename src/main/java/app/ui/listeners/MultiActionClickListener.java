/*
 * Single-value click listener whose actionType picks one of three handlers. Types 0 and 1 close
 * the dialog stored in an ObjectRef, and any other value opens StarlineActivity from HomeFragment
 * with a fade transition. target is cast per branch, so it must be an ObjectRef for types 0 and 1
 * and a HomeFragment otherwise.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.SafeDialog;
import app.screens.HomeFragment;
import good.time.game.activities.games.JodiBulkActivity;
import good.time.game.activities.games.SangamActivity;
import good.time.game.activities.games.starline.StarlineActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;

    public final int actionType;

    public MultiActionClickListener(Object target, int type) {
        this.actionType = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // actionType selects which screen's click handling runs
        switch (actionType) {
            case 0:
                ObjectRef dialog = (ObjectRef) target;
                int i = JodiBulkActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((SafeDialog) dialog.element).dismiss();
                return;

            case 1:
                ObjectRef dialog1 = (ObjectRef) target;
                int i1 = SangamActivity.ZERO;
                Intrinsics.checkNotNullParameter(dialog1, "$dialog");
                ((SafeDialog) dialog1.element).dismiss();
                return;

            default:
                HomeFragment fragment = (HomeFragment) target;
                int i2 = HomeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws if the fragment is not attached, so this relies on the
                // click arriving while it is.
                fragment.startActivity(new Intent(fragment.requireContext(), StarlineActivity.class));
                Activity activity = fragment.getActivity();
                // getActivity can be null for a detached fragment; the transition is then skipped,
                // but the launch above has already happened.
                if (activity != null) {
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                return;
        }
    }
}
