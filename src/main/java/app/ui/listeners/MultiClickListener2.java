/*
 * Handles three kinds of click, chosen by kind, and reinterprets the two Object fields for each
 * kind. Kind 0 casts them to a DoublePanaActivity and a dialog holder, selects the OPEN bid type
 * and closes the dialog. Kind 1 casts them to a chat message view holder and an Attachment, then
 * toggles audio through ChatAdapter's static player, playing holder, handler and isPlaybackActive
 * flag. Any other kind treats them as an error dialog and a Function0: it closes the dialog if it
 * is showing, then runs the callback.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlayer;

import ud.BidType;
import app.chat.ChatAdapter;
import good.time.game.R;
import good.time.game.activities.games.DoublePanaActivity;
import messages.Attachment;
import app.ui.SafeDialog;

public final class MultiClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * Its meaning depends on kind: the DoublePanaActivity, the message view holder, or the error
     * dialog.
     */
    public final Object activity;
    /**
     * Its meaning depends on kind: the dialog holder, the Attachment, or the OK callback.
     */
    public final Object dialog;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                DoublePanaActivity doublePanaActivity = (DoublePanaActivity) this.activity;
                kotlin.jvm.internal.Ref.ObjectRef objectRef = (kotlin.jvm.internal.Ref.ObjectRef) this.dialog;
                int i = DoublePanaActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doublePanaActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                // Records OPEN on the activity first, then closes the dialog held in the ref.
                doublePanaActivity.selectBidType(BidType.OPEN);
                ((SafeDialog) objectRef.element).dismiss();
                return;
            case 1:
                ChatAdapter.MessageViewHolder messageViewHolder = (ChatAdapter.MessageViewHolder) this.activity;
                Attachment attachment = (Attachment) this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachment, "$attachment");
                ImageView imageView;
                ImageView imageView2;
                ImageView imageView3;
                ImageView imageView4;
                // The click toggles pause and resume only when this holder is the one ChatAdapter
                // marks as playing. For any other row it starts that row's attachment through
                // playAudio. Example: with playingPosition 3 and this holder at position 5, the
                // click goes straight to playAudio.
                if (ChatAdapter.playingPosition == messageViewHolder.getAdapterPosition()) {
                    ExoPlayer audioPlayer = ChatAdapter.player;
                    // Pausing sets isPlaybackActive to true, which marks a track that is paused
                    // but can be resumed. The next click on the same row then takes the resume
                    // branch instead of restarting playback.
                    if (audioPlayer != null && audioPlayer.isPlaying()) {
                        ChatAdapter.isPlaybackActive = true;
                        ExoPlayer audioPlayer2 = ChatAdapter.player;
                        if (audioPlayer2 != null) {
                            audioPlayer2.pause();
                        }
                        ChatAdapter.MessageViewHolder messageViewHolder2 = ChatAdapter.playingHolder;
                        // Both play/pause icons on the playing holder are reset, because either
                        // the outgoing or the incoming view may be the one in use. The null checks
                        // skip views that are absent.
                        if (messageViewHolder2 != null && (imageView4 = messageViewHolder2.outgoingPlayPause) != null) {
                            imageView4.setImageResource(R.drawable.ic_play_button);
                        }
                        ChatAdapter.MessageViewHolder messageViewHolder3 = ChatAdapter.playingHolder;
                        if (messageViewHolder3 != null && (imageView3 = messageViewHolder3.incomingPlayPause) != null) {
                            imageView3.setImageResource(R.drawable.ic_play_button);
                        }
                        Handler handler = ChatAdapter.handler;
                        if (handler != null) {
                            // Removing messages with code 1845 cancels the delayed messages that
                            // the resume branch posts with the same code, so the two codes must
                            // stay equal.
                            handler.removeMessages(1845);
                        }
                    } else if (ChatAdapter.isPlaybackActive) {
                        // Resume path: the player is not playing, but this row was paused earlier.
                        // The flag is cleared so that a later click pauses again.
                        ChatAdapter.isPlaybackActive = false;
                        ExoPlayer audioPlayer3 = ChatAdapter.player;
                        if (audioPlayer3 != null) {
                            audioPlayer3.play();
                        }
                        ChatAdapter.MessageViewHolder messageViewHolder4 = ChatAdapter.playingHolder;
                        if (messageViewHolder4 != null && (imageView2 = messageViewHolder4.outgoingPlayPause) != null) {
                            imageView2.setImageResource(R.drawable.ic_pause_button);
                        }
                        ChatAdapter.MessageViewHolder messageViewHolder5 = ChatAdapter.playingHolder;
                        if (messageViewHolder5 != null && (imageView = messageViewHolder5.incomingPlayPause) != null) {
                            imageView.setImageResource(R.drawable.ic_pause_button);
                        }
                        Handler handler2 = ChatAdapter.handler;
                        if (handler2 != null) {
                            // Reposts the same code after 100 ms, restarting the messages that
                            // were cancelled on pause.
                            handler2.sendEmptyMessageDelayed(1845, 100L);
                        }
                    } else {
                        // The player is idle and this row was not paused, so playback starts
                        // afresh.
                        messageViewHolder.playAudio(attachment);
                    }
                } else {
                    messageViewHolder.playAudio(attachment);
                }
                return;
            default:
                SafeDialog errorDialog = (SafeDialog) this.activity;
                kotlin.jvm.functions.Function0 onOkClick = (kotlin.jvm.functions.Function0) this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorDialog, "$errorDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOkClick, "$onOkClick");
                // The isShowing check skips a dismiss when the dialog is already gone. onOkClick
                // runs in either case, after the dismiss.
                if (errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
                onOkClick.invoke();
                return;
        }
    }

    /**
     * Argument order matters: obj becomes activity and obj2 becomes dialog. If they do not match
     * kind, the cast fails only when the view is clicked.
     */
    public MultiClickListener2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.activity = obj;
        this.dialog = obj2;
    }
}
