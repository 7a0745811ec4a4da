/*
 * Routes a click to one of eight handlers chosen by the integer action fixed at construction. Each
 * handler casts the stored target and argument to the types it expects. Actions 0 to 3 set the
 * open or close bid side on a game activity and then dismiss the dialog held in an ObjectRef.
 * Actions 4 and 5 submit a pana bid slip once, guarded by an AtomicBoolean on the activity, and
 * action 6 forwards a bid to a view holder. Any other value dismisses a dialog and runs a
 * callback.
 */
package app.ui.listeners;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import app.api.AppApi;
import app.bid.BidListAdapter;
import app.ui.SafeDialog;
import bid.DigitBidRequest.Bid;
import bid.PanaBidRequest;
import ud.BidType;
import good.time.game.activities.games.ChoiceSpDpTpActivity;
import good.time.game.activities.games.DpMotorActivity;
import good.time.game.activities.games.OddEvenActivity;
import good.time.game.activities.games.SingleDigitActivity;
import good.time.game.activities.games.SinglePanaBulkActivity;
import good.time.game.activities.games.TwoDigitsPanelGroupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ActivityDialogClickListener implements View.OnClickListener {

    /**
     * Selects the handler in onClick: 0 to 6 map to named handlers, and every other value,
     * negatives included, reaches OnExitActionClick.
     */
    public final int action;

    /**
     * Target is the object acted on (activity, view holder or dialog) and argument is its
     * companion (dialog ref, bid or callback); a pairing that does not match the action throws
     * ClassCastException on click.
     */
    public final Object target, argument;

    /**
     * Used directly for the actions with no typed constructor (2, 6 and the exit case), so the
     * caller must pass matching types.
     */
    public ActivityDialogClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Action 4; the dialog goes through DialogRefs.of, and the handler reads it back as an
     * ObjectRef<SafeDialog>.
     */
    public ActivityDialogClickListener(SinglePanaBulkActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 4);
    }

    /**
     * Action 0: the choice activity gets the OPEN side.
     */
    public ActivityDialogClickListener(ChoiceSpDpTpActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 0);
    }

    /**
     * Action 1: the DP motor activity gets the OPEN side.
     */
    public ActivityDialogClickListener(DpMotorActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 1);
    }

    /**
     * Action 3: the single digit activity gets the OPEN side.
     */
    public ActivityDialogClickListener(SingleDigitActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 3);
    }

    /**
     * Action 5: submits the two-digit panel group slip.
     */
    public ActivityDialogClickListener(TwoDigitsPanelGroupActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 5);
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BidTypeAction(target, argument);
                break;
            case 1:
                TypeAction(target, argument);
                break;
            case 2:
                TypeActionClick(target, argument);
                break;
            case 3:
                BidTypeActionClick(target, argument);
                break;
            case 4:
                SinglePanaActionClick(target, argument);
                break;
            case 5:
                NameActionClick(target, argument);
                break;
            case 6:
                ItemBidViewClick(target, argument);
                break;
            default:
                OnExitActionClick(target, argument);
                break;
        }
    }

    /**
     * The side is set before the dialog is dismissed, so the activity already holds the choice
     * when the dialog closes; a null element throws NullPointerException on dismiss.
     */
    private void BidTypeAction(Object target, Object dialog) {
        ChoiceSpDpTpActivity activity = (ChoiceSpDpTpActivity) target;
        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        activity.setBidType(BidType.OPEN);
        safeDialog.element.dismiss();
    }

    private void TypeAction(Object target, Object dialog) {
        DpMotorActivity activity = (DpMotorActivity) target;
        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        activity.selectBidType(BidType.OPEN);
        safeDialog.element.dismiss();
    }

    /**
     * Unlike the other selectors this picks CLOSE, and it is reached only through the general
     * constructor with action 2 and an OddEvenActivity target.
     */
    private void TypeActionClick(Object target, Object dialog) {
        OddEvenActivity oddEvenActivity = (OddEvenActivity) target;
        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        oddEvenActivity.selectBidType(BidType.CLOSE);
        safeDialog.element.dismiss();
    }

    private void BidTypeActionClick(Object singleDigitActivity, Object dialog) {
        SingleDigitActivity activity = (SingleDigitActivity) singleDigitActivity;

        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;
        activity.selectBidType(BidType.OPEN);
        safeDialog.element.dismiss();
    }

    private void SinglePanaActionClick(Object singlePanaBulkActivity, Object dialog) {
        SinglePanaBulkActivity activity = (SinglePanaBulkActivity) singlePanaBulkActivity;

        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        // compareAndSet moves the flag from false to true atomically, so only the first tap sends
        // a request. Later taps see true and do nothing until something resets the flag, which
        // this method never does.
        AtomicBoolean isSubmittingActivity = activity.isSubmitting;

        // skip when a submission is already running
        if (isSubmittingActivity.compareAndSet(false, true)) {
            androidx.activity.l_2.n(activity);
            AppApi session = activity.session;
            PanaBidRequest bidSlip = activity.bidSlip;
            // Throws when no bid slip has been built, so no request goes out without one.
            Intrinsics.checkNotNull(bidSlip);

            // The request runs asynchronously through enqueue; the callback receives the activity
            // and the same dialog ref that the click was given.
            session.placePanaBid(bidSlip).enqueue(new SinglePanaBulkBetCallback(activity, safeDialog));
        }
    }

    /**
     * Same guarded flow as SinglePanaActionClick, but it uses the activity's submitting flag and
     * betSlip.
     */
    private void NameActionClick(Object twoDigitsPanelGroupActivity, Object dialog) {
        TwoDigitsPanelGroupActivity activity = (TwoDigitsPanelGroupActivity) twoDigitsPanelGroupActivity;

        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        AtomicBoolean isSubmittingActivity = activity.submitting;

        // skip when a submission is already running
        if (isSubmittingActivity.compareAndSet(false, true)) {
            androidx.activity.l_2.n(activity);
            AppApi session = activity.session;
            PanaBidRequest betSlip = activity.betSlip;
            Intrinsics.checkNotNull(betSlip);

            session.placePanaBid(betSlip).enqueue(new TwoDigitsPanelGroupBetCallback(activity, safeDialog));
        }
    }

    /**
     * Passes the bid unchanged to the holder's onClick function, and the holder keeps no other
     * state here.
     */
    private void ItemBidViewClick(Object target, Object details) {
        BidListAdapter.Bid viewHolder = (BidListAdapter.Bid) target;
        Bid bid = (Bid) details;

        viewHolder.onClick.invoke(bid);
    }

    /**
     * The dialog is dismissed before onExit runs, and no isShowing check guards the dismiss.
     */
    private void OnExitActionClick(Object dialog, Object onExit) {
        SafeDialog subject1 = (SafeDialog) dialog;
        Function0<Unit> argument = (Function0<Unit>) onExit;

        subject1.dismiss();
        argument.invoke();
    }
}
