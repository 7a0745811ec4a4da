/*
 * Handles the reply to a group jodi bid request placed from GroupJodiActivity. A network failure,
 * an API error code or a success each shows a matching message. Every path ends by setting the
 * screen's submitting flag back to false, so another bid can be sent. On success it also closes
 * the dialog held in the shared Ref.ObjectRef and shows a success message whose action passes the
 * screen's title view to onBackPressed. It then fetches the balance into the title text.
 */
package app.ui.listeners;

import android.content.Context;

import app.prefs.CurrencyKt;
import app.ui.SafeDialog;
import bralatix.IoErrorContextCallback;
import ke.ActivityGroupJodiBinding;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.GroupJodiActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import retrofit2.Response;

public final class GroupJodiCallback extends IoErrorContextCallback<Void> {
    public final GroupJodiActivity activity;
    /**
     * The callback keeps the ref rather than the dialog, so the dialog it holds is read only when
     * the reply arrives.
     */
    public final Ref.ObjectRef<SafeDialog> dialog;

    public GroupJodiCallback(GroupJodiActivity activity, Ref.ObjectRef<SafeDialog> dialog) {
        super(activity);
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * This is the action for the insufficient balance message; invoke returns Unit and does
     * nothing else, so closing the message leads to no further step.
     */
    public static final class InsufficientBalanceAction extends Lambda<Unit> implements Function0<Unit> {
        public static final InsufficientBalanceAction instance = new InsufficientBalanceAction();

        public InsufficientBalanceAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * The same empty action, used for the betting closed message.
     */
    public static final class BettingClosedAction extends Lambda<Unit> implements Function0<Unit> {
        public static final BettingClosedAction instance = new BettingClosedAction();

        public BettingClosedAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * The same empty action, used when the error code is neither of the two known ones.
     */
    public static final class DefaultErrorAction extends Lambda<Unit> implements Function0<Unit> {
        public static final DefaultErrorAction instance = new DefaultErrorAction();

        public DefaultErrorAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * The same empty action, used for the network failure message.
     */
    public static final class NetworkErrorAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NetworkErrorAction instance = new NetworkErrorAction();

        public NetworkErrorAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onError(ApiError err) {
        DialogHelper.showMessage(this.activity, null, null, NetworkErrorAction.instance, 14);
        // The flag is cleared after the message is shown, so a retry can go through.
        this.activity.submitting.set(false);
    }

    @Override
    public final void onApiError(ErrorResponse err) {
        String code = err.getCode();
        // Codes are matched exactly and null-safely; any other code, null included, falls to the
        // generic message in the last branch.
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            Context context = this.activity;
            DialogHelper.showMessage(context, context.getString(R.string.insufficient_balance), null, InsufficientBalanceAction.instance, 12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            Context context = this.activity;
            // Unlike the other branches, this one passes the screen's resultDetails along with the
            // message.
            DialogHelper.showMessage(context, context.getString(R.string.betting_is_closed), this.activity.resultDetails, BettingClosedAction.instance, 8);
        } else {
            DialogHelper.showMessage(this.activity, null, null, DefaultErrorAction.instance, 14);
        }
        this.activity.submitting.set(false);
    }

    @Override
    public final void onSuccess(Response<Void> response) {
        // The dialog is closed first, so its element must be set by the time the reply arrives.
        this.dialog.element.dismiss();
        DialogHelper.INSTANCE.showSuccess(this.activity, new GroupJodiTitleRefreshAction(this.activity));
        // The balance comes back as a string, which GroupJodiSetTitleAction writes into titleText.
        CurrencyKt.fetchNumericBalance(this.activity, new GroupJodiSetTitleAction(this.activity));
        this.activity.submitting.set(false);
    }

    /**
     * This is the action passed to showSuccess; it hands the gameGroupJodiTitle view to the
     * screen's onBackPressed and throws if binding is not set.
     */
    public static final class GroupJodiTitleRefreshAction extends Lambda<Unit> implements Function0<Unit> {
        public final GroupJodiActivity activity;

        @Override
        public final Unit invoke() {
            GroupJodiActivity activity = this.activity;
            ActivityGroupJodiBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MarqueeTextView marqueeTextView = binding.gameGroupJodiTitle;
            activity.onBackPressed(marqueeTextView);
            return Unit.INSTANCE;
        }

        public GroupJodiTitleRefreshAction(GroupJodiActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Receives the fetched balance string and shows it as the title text; an unset binding throws.
     */
    public static final class GroupJodiSetTitleAction extends Lambda<Unit> implements Function1<String, Unit> {
        public final GroupJodiActivity activity;

        @Override
        public final Unit invoke(String it) {
            ActivityGroupJodiBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.titleText.setText(it);
            return Unit.INSTANCE;
        }

        public GroupJodiSetTitleAction(GroupJodiActivity activity) {
            super(1);
            this.activity = activity;
        }
    }
}
