package app.ui.listeners;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import app.api.AppApi;
import app.ui.SafeDialog;
import bid.JodiBidRequest;
import bid.PanaBidRequest;
import good.time.game.activities.games.DoublePanaBulkActivity;
import good.time.game.activities.games.JodiActivity;
import good.time.game.activities.games.SpDpTpActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import models.PayGateway;
import video.Video;
import ui.adapters.VideoAdapter;
import ui.list.PaymentGroupAdapter;

/**
 * Submit button of the bid-summary dialog. kind picks the screen: 0 SP DP TP, 1 double pana bulk,
 * any other value jodi. Each branch claims the screen's submit flag, shows the loading dialog and
 * sends the slip; its callback clears the flag and dismisses the dialog held in the ref. Kinds 5
 * and 6 are row taps of the payment group and video lists, handed to the adapter's callback.
 */
public final class SubmitClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target, dialog;

    public SubmitClickListener(Object target, Object dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SpDpTpActivity activity = (SpDpTpActivity) target;
                ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;
                AtomicBoolean submitting = activity.submitting;
                // skip when a submission is already running
                if (submitting.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(activity);
                    AppApi session = activity.session;
                    PanaBidRequest bidSession = activity.bidSession;
                    Intrinsics.checkNotNull(bidSession);
                    session.placePanaBid(bidSession).enqueue(new SpDpTpBetCallback(activity, safeDialog));
                }
                return;
            }
            case 1: {
                DoublePanaBulkActivity activity = (DoublePanaBulkActivity) target;
                ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;
                AtomicBoolean inProgress = activity.inProgress;
                if (inProgress.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(activity);
                    AppApi session = activity.session;
                    PanaBidRequest bidSession = activity.bidSession;
                    Intrinsics.checkNotNull(bidSession);
                    session.placePanaBid(bidSession).enqueue(new DoublePanaBetCallback(activity, safeDialog));
                }
                return;
            }
            case 5: {
                // UPI card of a payment group row: the row's gateway goes to the adapter's callback.
                PaymentGroupAdapter.PaymentGroupViewHolder holder = (PaymentGroupAdapter.PaymentGroupViewHolder) target;
                holder.onSelected.invoke((PayGateway) dialog);
                return;
            }
            case 6: {
                // Thumbnail of a video row: the row's video goes to the adapter's callback.
                VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) target;
                holder.onClick.invoke((Video) dialog);
                return;
            }
            default: {
                JodiActivity activity = (JodiActivity) target;
                ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;
                AtomicBoolean isSubmitting = activity.isSubmitting;
                if (isSubmitting.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(activity);
                    AppApi session = activity.session;
                    JodiBidRequest bidSheet = activity.bidSheet;
                    Intrinsics.checkNotNull(bidSheet);
                    session.placeJodiBid(bidSheet).enqueue(new JodiBetCallback(activity, safeDialog));
                }
                return;
            }
        }
    }
}
