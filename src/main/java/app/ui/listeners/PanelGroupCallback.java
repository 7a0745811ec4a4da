/*
 * Handles the reply to a pana bid sent by ActivityClickListener for PanelGroupActivity. It
 * releases that screen's busy flag on every outcome, so the next tap can submit again. A network
 * failure shows a generic message. An API error is matched on its code to an insufficient balance
 * message, a bet closed dialog or a generic message. A success closes the dialog, shows a success
 * message and refreshes the balance shown in the title.
 */
package app.ui.listeners;

import android.content.Context;

import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import app.ui.SafeDialog;
import bralatix.IoErrorContextCallback;
import bid.PanaBidRequest;
import ke.PanelGroupBinding;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.PanelGroupActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import retrofit2.Response;

public final class PanelGroupCallback extends IoErrorContextCallback<Void> {
    public final PanelGroupActivity activity;
    /**
     * This is the same Ref.ObjectRef the click listener passed in; its element is the dialog
     * closed on success.
     */
    public final Ref.ObjectRef<SafeDialog> dialog;

    /**
     * This is the action for the insufficient balance message; invoke returns Unit and has no
     * other effect.
     */
    public static final class PanelInsufficientBalanceAction extends Lambda<Unit> implements Function0<Unit> {
        public static final PanelInsufficientBalanceAction instance = new PanelInsufficientBalanceAction();

        public PanelInsufficientBalanceAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * The same empty action, passed to showBetClosed.
     */
    public static final class PanelBettingClosedAction extends Lambda<Unit> implements Function0<Unit> {
        public static final PanelBettingClosedAction instance = new PanelBettingClosedAction();

        public PanelBettingClosedAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * The same empty action, used for unrecognised error codes.
     */
    public static final class PanelDefaultErrorAction extends Lambda<Unit> implements Function0<Unit> {
        public static final PanelDefaultErrorAction instance = new PanelDefaultErrorAction();

        public PanelDefaultErrorAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * The same empty action, used for network failures.
     */
    public static final class PanelNetworkErrorAction extends Lambda<Unit> implements Function0<Unit> {
        public static final PanelNetworkErrorAction instance = new PanelNetworkErrorAction();

        public PanelNetworkErrorAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    public PanelGroupCallback(PanelGroupActivity activity, Ref.ObjectRef<SafeDialog> dialog) {
        super(activity);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onError(ApiError err) {
        DialogHelper.showMessage(this.activity, null, null, PanelNetworkErrorAction.instance, 14);
        // Without this reset, the compareAndSet in ActivityClickListener would turn every later
        // submit into a no-op.
        this.activity.busy.set(false);
    }

    @Override
    public final void onApiError(ErrorResponse err) {
        String code = err.getCode();
        // Codes are compared exactly and null-safely; anything else, null included, gets the
        // generic message.
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            Context context = this.activity;
            DialogHelper.showMessage(context, context.getString(R.string.insufficient_balance), null, PanelInsufficientBalanceAction.instance, 12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            Context context = this.activity;
            String string = context.getString(R.string.betting_is_closed);
            PanelGroupActivity panelGroupActivity = this.activity;
            ResultDetails resultDetails = panelGroupActivity.resultDetails;
            PanaBidRequest bidSlip = panelGroupActivity.bidSlip;
            // Unlike GroupJodiCallback, this also passes the slip's bid side along with
            // resultDetails; a null slip sends null for the side.
            dialogHelper.showBetClosed(context, string, resultDetails, bidSlip != null ? bidSlip.getBidOn() : null, PanelBettingClosedAction.instance);
        } else {
            DialogHelper.showMessage(this.activity, null, null, PanelDefaultErrorAction.instance, 14);
        }
        this.activity.busy.set(false);
    }

    @Override
    public final void onSuccess(Response<Void> response) {
        // The dismiss comes first, then the success message, then the balance fetch, whose string
        // lands in titleText through PanelSetTitleAction.
        this.dialog.element.dismiss();
        DialogHelper.INSTANCE.showSuccess(this.activity, new PanelTitleRefreshAction(this.activity));
        CurrencyKt.fetchNumericBalance(this.activity, new PanelSetTitleAction(this.activity));
        // The flag is cleared on success too, so the screen can submit another slip.
        this.activity.busy.set(false);
    }

    /**
     * This is the action given to showSuccess; it passes the gamePanelGroupTitle view to the
     * screen's onBackPressed and throws if binding was never set.
     */
    public static final class PanelTitleRefreshAction extends Lambda<Unit> implements Function0<Unit> {
        public final PanelGroupActivity activity;

        @Override
        public final Unit invoke() {
            PanelGroupActivity activity = this.activity;
            PanelGroupBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MarqueeTextView marqueeTextView = binding.gamePanelGroupTitle;
            activity.onBackPressed(marqueeTextView);
            return Unit.INSTANCE;
        }

        public PanelTitleRefreshAction(PanelGroupActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Takes the balance string from fetchNumericBalance and shows it as the title text.
     */
    public static final class PanelSetTitleAction extends Lambda<Unit> implements Function1<String, Unit> {
        public final PanelGroupActivity activity;

        @Override
        public final Unit invoke(String it) {
            PanelGroupBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.titleText.setText(it);
            return Unit.INSTANCE;
        }

        public PanelSetTitleAction(PanelGroupActivity activity) {
            super(1);
            this.activity = activity;
        }
    }
}
