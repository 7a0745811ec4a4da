/*
 * Routes a click to one of three actions chosen by kind, with owner and payload typed per kind.
 * Kind 0 sends the red bracket bid, and kind 1 opens a game from a menu card. Any other value
 * closes an error dialog and runs its OK action. Both fields are Object, so objects that don't
 * match the kind fail with a ClassCastException only when the view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import bid.JodiBidRequest;
import good.time.game.activities.games.RedBracketActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ui.list.GameCardAdapter;
import menu.GameMenu;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class RedBracketDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public RedBracketDialogClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final RedBracketActivity activity = (RedBracketActivity) owner;
                final Ref.ObjectRef dialog = (Ref.ObjectRef) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    RedBracketActivity owner = activity;
                    // Only a click that moves pending from false to true sends the bid;
                    // RedBracketBetCallback sets it back to false when it handles the reply, so
                    // taps in between do nothing.
                    if (owner.pending.compareAndSet(false, true)) {
                        androidx.activity.l_2.n(owner);
                        JodiBidRequest game = owner.redBracketGame;
                        Intrinsics.checkNotNull(game);
                        owner.session.placeJodiBid(game).enqueue(new RedBracketBetCallback(owner, dialog));
                    }
                break;
            }
            case 1: {
                // Unlike the other kinds, owner holds the menu item and payload the view holder; a
                // null targetClass makes the click do nothing.
                final GameMenu.Item details = (GameMenu.Item) owner;
                final GameCardAdapter.GameCardViewHolder holder = (GameCardAdapter.GameCardViewHolder) payload;
                Intrinsics.checkNotNullParameter(details, "$details");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                    java.lang.Class target = details.targetClass;
                    if (target != null) {
                        holder.onClick.invoke(target);
                    }
                break;
            }
            default: {
                final SafeDialog dialog = (SafeDialog) owner;
                final Function0 onOkClick = (Function0) payload;
                Intrinsics.checkNotNullParameter(dialog, "$errorDialog");
                Intrinsics.checkNotNullParameter(onOkClick, "$onOkClick");
                    // dismiss is skipped when the dialog is no longer showing, yet onOkClick runs
                    // in both cases.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    onOkClick.invoke();
                break;
            }
        }
    }
}
