/*
 * Dispatches a proceed click by the integer action to one of five handlers. Actions 0 to 2 submit
 * a prepared pana, jodi or digit bid through AppApi. Each submission is guarded by an
 * AtomicBoolean on its activity and hands the activity and an ObjectRef<SafeDialog> to a
 * game-specific callback. Action 3 forwards a half sangam bid to a view holder, and any other
 * value dismisses a dialog and then runs a Function0.
 */
package app.ui.listeners;

import bid.HalfSangamBidRequest;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import app.api.AppApi;
import app.bid.DigitBidAdapter.DigitBidViewHolder;
import app.ui.SafeDialog;
import bid.DigitBidRequest;
import bid.JodiBidRequest;
import bid.PanaBidRequest;
import good.time.game.activities.games.ChoiceSpDpTpActivity;
import good.time.game.activities.games.GroupJodiActivity;
import good.time.game.activities.games.SingleDigitActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ActivityDialogProceedClickListener implements View.OnClickListener {

    /**
     * 0 is pana, 1 jodi, 2 digit submission and 3 an item click; any other value reaches
     * OnProceedActionClick.
     */
    public final int action;

    public final Object target, argument;

    /**
     * Used as-is for actions 1, 3 and the default, which have no typed constructor.
     */
    public ActivityDialogProceedClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Action 0: submits the choice activity's pana bid sheet.
     */
    public ActivityDialogProceedClickListener(ChoiceSpDpTpActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 0);
    }

    /**
     * Action 2: submits the single digit activity's digit bids.
     */
    public ActivityDialogProceedClickListener(SingleDigitActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 2);
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BetDialogActionClick(target, argument);
                break;
            case 1:
                JodiDialogActionClick(target, argument);
                break;
            case 2:
                DigitDialogActionClick(target, argument);
                break;
            case 3:
                DigitDialogItemClick(target, argument);
                break;
            default:
                OnProceedActionClick(target, argument);
                break;
        }
    }

    private void BetDialogActionClick(Object target, Object dialog) {
        ChoiceSpDpTpActivity activity = (ChoiceSpDpTpActivity) target;
        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        // isBusy gates the submission: compareAndSet succeeds for the first tap only, so later
        // taps do nothing until the flag is set back to false.
        AtomicBoolean isBusyActivity = activity.isBusy;

        // skip when a submission is already running
        if (isBusyActivity.compareAndSet(false, true)) {
            androidx.activity.l_2.n(activity);
            AppApi session = activity.session;
            PanaBidRequest bidSheet = activity.bidSheet;
            // Throws when bidSheet is null, so the sheet must be built before the proceed button
            // is pressed.
            Intrinsics.checkNotNull(bidSheet);

            session.placePanaBid(bidSheet).enqueue(new ChoiceBetCallback(activity, safeDialog));
        }
    }

    private void JodiDialogActionClick(Object target, Object dialog) {
        GroupJodiActivity activity = (GroupJodiActivity) target;
        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        // Follows the pana flow above but calls placeJodiBid and GroupJodiCallback.
        AtomicBoolean isSubmittingActivity = activity.submitting;

        // skip when a submission is already running
        if (isSubmittingActivity.compareAndSet(false, true)) {
            androidx.activity.l_2.n(activity);
            AppApi session = activity.session;
            JodiBidRequest bidSlip = activity.bidSlip;
            Intrinsics.checkNotNull(bidSlip);

            session.placeJodiBid(bidSlip).enqueue(new GroupJodiCallback(activity, safeDialog));
        }
    }

    private void DigitDialogActionClick(Object singleDigitActivity, Object dialog) {
        SingleDigitActivity activity = (SingleDigitActivity) singleDigitActivity;
        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        // The busy flag plays the same role as isBusy, and the request goes through placeDigitBid
        // with the activity's bidSession.
        AtomicBoolean isBusyActivity = activity.busy;

        // skip when a submission is already running
        if (isBusyActivity.compareAndSet(false, true)) {
            androidx.activity.l_2.n(activity);
            AppApi session = activity.session;
            DigitBidRequest bidSession = activity.bidSession;
            Intrinsics.checkNotNull(bidSession);

            session.placeDigitBid(bidSession).enqueue(new SingleDigitBetCallback(activity, safeDialog));
        }
    }

    private void DigitDialogItemClick(Object target, Object details) {
        DigitBidViewHolder viewHolder = (DigitBidViewHolder) target;
        HalfSangamBidRequest.HalfSangamBid bid = (HalfSangamBidRequest.HalfSangamBid) details;

        // Forwards the half sangam bid unchanged to the holder's onClick function.
        viewHolder.onClick.invoke(bid);
    }

    /**
     * Dismisses the dialog before onProceed runs, with no isShowing check.
     */
    private void OnProceedActionClick(Object dialog, Object onProceed) {
        SafeDialog subject1 = (SafeDialog) dialog;
        Function0<Unit> argument = (Function0<Unit>) onProceed;

        subject1.dismiss();
        argument.invoke();
    }
}
