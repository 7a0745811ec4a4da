package dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.result.ResultDetails;
import app.ui.SafeDialog;
import good.time.game.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ud.BidType;
import ud.GameType;

/**
 * The boards' message dialogs: an error or notice, the betting-closed notice, the bid-placed
 * message and a market's result. Each has one OK button, which dismisses the dialog and then runs
 * the given action.
 */
public final class DialogHelper {

    public static final DialogHelper INSTANCE = new DialogHelper();

    private DialogHelper() {
    }

    /**
     * A message with an OK button. A null message shows the generic error text; details, when given,
     * name the market and date under it.
     */
    public static void showMessage(Context context, String message, ResultDetails details, Function0<?> onOk) {
        show(context, null, message != null ? message : context.getString(R.string.something_went_wrong),
                details != null ? details.getProviderName() + " - " + details.getDate() : null, onOk);
    }

    /**
     * showMessage with Kotlin default arguments: the bits of mask mark the arguments left at their
     * defaults (2 the message, 4 the details, 8 the OK action).
     */
    public static void showMessage(Context context, String message, ResultDetails details, Function0<?> onOk, int mask) {
        showMessage(context, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : details,
                (mask & 8) != 0 ? NO_ACTION : onOk);
    }

    /** Betting is closed for this market and session (bidOn, when known). */
    public void showBetClosed(Context context, String message, ResultDetails details, BidType bidOn, Function0<?> onOk) {
        String detailText = null;
        if (details != null) {
            detailText = details.getProviderName() + " - " + details.getDate();
            if (bidOn != null) {
                detailText = detailText + " (" + bidOn.name() + ")";
            }
        }
        show(context, null, message, detailText, onOk);
    }

    /** The bids were placed. */
    public void showSuccess(Context context, Function0<?> onOk) {
        show(context, null, context.getString(R.string.bid_placed_successfully), null, onOk);
    }

    /**
     * The result of a market that takes no bids now: its name and date, and the result as
     * open pana-digits-close pana (the jodi for jackpot), with * for what is not declared yet.
     */
    public void showResultDialog(Activity activity, ResultDetails details, Function0<?> onOk) {
        if (activity == null) return;
        String result;
        if (details.getGameType() == GameType.JACKPOT) {
            result = details.getJodiDigits() != null ? details.getJodiDigits() : "**";
        } else {
            result = (details.getOpenPana() != null ? details.getOpenPana() : "***") + "-"
                    + (details.getOpenDigit() != null ? details.getOpenDigit() : "*")
                    + (details.getCloseDigit() != null ? details.getCloseDigit() : "*") + "-"
                    + (details.getClosePana() != null ? details.getClosePana() : "***");
        }
        show(activity, details.getProviderName(), result,
                details.getDate() + "\n" + activity.getString(R.string.betting_is_closed), onOk);
    }

    private static final Function0<Unit> NO_ACTION = () -> Unit.INSTANCE;

    private static void show(Context context, String title, String message, String detailText, final Function0<?> onOk) {
        final SafeDialog dialog = new SafeDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView titleView = dialog.findViewById(R.id.dialogMessageTitle);
        titleView.setText(title);
        titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        ((TextView) dialog.findViewById(R.id.dialogMessageText)).setText(message);
        TextView detailView = dialog.findViewById(R.id.dialogMessageDetails);
        detailView.setText(detailText);
        detailView.setVisibility(detailText != null ? View.VISIBLE : View.GONE);

        ((AppCompatButton) dialog.findViewById(R.id.dialogMessageOk)).setOnClickListener(view -> {
            dialog.dismiss();
            onOk.invoke();
        });
        dialog.show();
    }
}
