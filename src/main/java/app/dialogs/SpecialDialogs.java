/*
 * Builds and shows standalone dialogs: a date picker, a contact chooser, a video player and an
 * update prompt. Each method creates a SafeDialog from a layout, makes it non-cancelable, gives
 * its window a transparent background at full width and content height, wires its controls to
 * listener classes and shows it. The listeners hand control back through the caller's Kotlin
 * callbacks. The video dialog also owns an ExoPlayer that each of its close paths stops and
 * releases.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.PlayerView;

import good.time.game.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ui.SafeDialog;
import models.AppStatusResponse;
import app.ui.listeners.DetailsContactClickListener;
import app.ui.listeners.DialogActionClickListener2;
import app.ui.listeners.DialogClickListener;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialDialogs
{
    /**
     * Shows a date picker limited to today or earlier and starting on today's date. Picking a date
     * closes the dialog and calls onDateSelected with two strings. A null context shows nothing.
     */
    public static final void showCalendarDialog(Context context, Function2<? super String, ? super String, Unit> onDateSelected)
    {
        if (context != null)
        {
            SafeDialog calenderDialog = new SafeDialog(context);
            calenderDialog.setContentView(R.layout.dialog_calender);
            calenderDialog.setCancelable(false);
            Window window = calenderDialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window2 = calenderDialog.getWindow();
            Intrinsics.checkNotNull(window2);
            // -1 is MATCH_PARENT, so this matches the full-width sizing used by the other dialogs.
            window2.setLayout(-1, ViewGroup.LayoutParams.WRAP_CONTENT);

            ((DatePicker)calenderDialog.findViewById(R.id.calender)).setMaxDate((new Date()).getTime());
            // Calendar.MONTH is zero-based, which matches what DatePicker.init expects, so today's
            // month is passed without adjustment.
            Calendar cal = Calendar.getInstance();
            ((DatePicker)calenderDialog.findViewById(R.id.calender)).init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DateChangeListener(calenderDialog, onDateSelected));

            // Shown only after the max date and the listener are set, so the first change the user
            // makes is already handled.
            calenderDialog.show();
        }
    }

    /**
     * Shows the contact dialog with three rows: call, WhatsApp and close. Each row gets a listener
     * built from the dialog and one of the callbacks. Only onClose is null-checked; onCall and
     * onWhatsapp pass through as given. A null context shows nothing.
     */
    public static final void showContactDialog(Context context, Function1 onClose, Function1 onCall, Function1 onWhatsapp) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");

        if (context != null) {
            final SafeDialog contactDialog = new SafeDialog(context);
            contactDialog.setContentView(R.layout.dialog_contact);
            contactDialog.setCancelable(false);

            Window window = contactDialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window2 = contactDialog.getWindow();
            Intrinsics.checkNotNull(window2);
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ((LinearLayout)contactDialog.findViewById(R.id.contactCall)).setOnClickListener(new DialogClickListener(contactDialog, onCall,2));
            ((LinearLayout)contactDialog.findViewById(R.id.contactWhatsapp)).setOnClickListener(new DialogActionClickListener2(contactDialog, onWhatsapp,3));
            ((LinearLayout)contactDialog.findViewById(R.id.contactClose)).setOnClickListener(new DetailsContactClickListener(contactDialog, onClose,2));

            // Because the dialog cannot be cancelled, the three row listeners are the only
            // controls left on it.
            contactDialog.show();
        }
    }

    /**
     * Plays the media at url in a dialog whose ExoPlayer starts as soon as it is prepared. The
     * dialog closes, onClosed runs and the player is stopped and released on any of four paths:
     * either close button, a playback error, or playback ending.
     */
    public static final void showVideoPlayerDialog(Context context , String url, Function0 onClosed){
        Intrinsics.checkNotNullParameter(url, "url");

        // The player is created first so that both close listeners and the Player.Listener capture
        // the same instance.
        final ExoPlayer player = new ExoPlayer.Builder(context).build();

        SafeDialog videoDialog = new SafeDialog(context);
        videoDialog.setContentView(R.layout.dialog_video_player);
        // Non-cancelable, so the dialog can only close through the paths wired below, and each of
        // them also releases the player.
        videoDialog.setCancelable(false);

        Window videoWindow = videoDialog.getWindow();
        Intrinsics.checkNotNull(videoWindow);
        videoWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window videoWindow2 = videoDialog.getWindow();
        Intrinsics.checkNotNull(videoWindow2);
        videoWindow2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((AppCompatButton)videoDialog.findViewById(R.id.videoPlayerClose)).setOnClickListener(new VideoCloseListener(videoDialog, onClosed, player));

        ((AppCompatImageView)videoDialog.findViewById(R.id.videoPlayerCloseTop)).setOnClickListener(new VideoCloseTopListener(videoDialog, onClosed, player));

        ((PlayerView)videoDialog.findViewById(R.id.videoPlayer)).setPlayer(player);

        // Failures to load or play this item are reported through onPlayerError below.
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));

        player.setMediaItem(mediaItem);

        // Only onPlayerError and onPlaybackStateChanged act; every other override is empty.
        Player.Listener listener = new Player.Listener() {

            @Override
            public final void onPlayerError(PlaybackException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // The toast uses the same context the player and dialog were built with.
                Toast.makeText(context, context.getString(R.string.failed_to_plav_video), 1).show();

                // The order is the same on every close path: dismiss, then the caller's callback,
                // then stop and release.
                videoDialog.dismiss();
                onClosed.invoke();

                if (player != null) {
                    player.stop();
                    player.release();
                }
            }

            @Override
            public final void onPlaybackStateChanged(int playbackState) {
                // 4: playback has ended
                if (playbackState == 4) {
                    // Ending closes the dialog automatically, so the user does not need to press a
                    // close button after the media finishes.
                    videoDialog.dismiss();
                    onClosed.invoke();

                    if (player != null) {
                        player.stop();
                        player.release();
                    }
                }
            }

            // The overrides from here on are empty.
            @Override
            public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

            @Override
            public final void onPlayerErrorChanged(PlaybackException error) {}

            @Override
            public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

            @Override
            public final void onMediaItemTransition(MediaItem mediaItem, int reason) {}

            @Override
            public final void onAudioSessionIdChanged(int audioSessionId) { }

            @Override
            public final void onAvailableCommandsChanged(Player.Commands availableCommands) {}

            @Override
            public final void onIsLoadingChanged(boolean isLoading) {}

            @Override
            public final void onPlayerStateChanged(boolean b, int i) {}

            @Override
            public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

            @Override
            public final void onPlaybackParametersChanged(PlaybackParameters parameters) {}

            @Override
            public final void onCues(CueGroup cues) {}

            @Override
            public final void onVideoSizeChanged(VideoSize videoSize) {}

            @Override
            public final void onRenderedFirstFrame() {}

            @Override
            public final void onLoadingChanged(boolean isLoading) {}

            @Override
            public final void onMetadata(Metadata metadata) {}

            @Override
            public final void onSurfaceSizeChanged(int i, int j) {}

            @Override
            public final void onTracksChanged(Tracks info) {}

            @Override
            public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

            @Override
            public final void onIsPlayingChanged(boolean b) {}

            @Override
            public final void onDeviceVolumeChanged(int state, boolean b) {}

            @Override
            public final void onPlaylistMetadataChanged(MediaMetadata frameRate) {}

            @Override
            public final void onCues(List cues) {}

            @Override
            public final void onShuffleModeEnabledChanged(boolean enabled) {}

            @Override
            public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

            @Override
            public final void onRepeatModeChanged(int repeatMode) {}
        };

        ExoPlayer playerImpl = player;
        // The listener is added before prepare, so errors raised during preparation reach
        // onPlayerError.
        playerImpl.addListener(listener);
        playerImpl.prepare();
        // With play-when-ready set, playback begins on its own once the player has buffered
        // enough.
        playerImpl.setPlayWhenReady(true);

        // The dialog is shown last, while the player is already preparing.
        videoDialog.show();
    }

    /**
     * The update dialog for a status that offers a new version: Install downloads and installs it
     * (DownloadClickListener); Continue, shown only when the update is not forced, closes the
     * dialog and runs onContinue. It cannot be cancelled.
     */
    public static final void showUpdate(Context context, Activity activity, AppStatusResponse status, Function0 onContinue) {
        // status is dereferenced right away for the version text, the force flag and the Install
        // listener, so it must be non-null.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(onContinue, "onContinue");

        SafeDialog updateDialog = new SafeDialog(context);
        updateDialog.setContentView(R.layout.dialog_update);
        updateDialog.setCancelable(false);

        Window window = updateDialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // One window reference serves both the background and the size settings.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) updateDialog.findViewById(R.id.updateMessage)).setText(context.getString(R.string.update_available, status.getNewVersion()));

        AppCompatButton continueButton = (AppCompatButton) updateDialog.findViewById(R.id.updateContinue);
        // For a forced update Continue is removed, and because the dialog cannot be cancelled,
        // Install is the only control left.
        continueButton.setVisibility(status.getForce() ? View.GONE : View.VISIBLE);
        // Mode 0 dismisses the dialog if it is showing and then runs onContinue.
        continueButton.setOnClickListener(new DialogOkClickListener(updateDialog, onContinue, 0));

        ((AppCompatButton) updateDialog.findViewById(R.id.updateInstall)).setOnClickListener(new DownloadClickListener(context, updateDialog, activity, status));

        // Shown last, after both buttons are wired.
        updateDialog.show();
    }

}
