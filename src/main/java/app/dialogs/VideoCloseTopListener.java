/*
 * Click listener for the video dialog's top close image. It closes the dialog, runs onClosed, then
 * stops and releases the shared ExoPlayer, exactly like the bottom button.
 */
package app.dialogs;

import android.view.View;

import app.ui.SafeDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.ExoPlayer;

public final class VideoCloseTopListener implements View.OnClickListener {

    public final SafeDialog videoDialog;

    public final Function0 onClosed;

    public final ExoPlayer player;

    public VideoCloseTopListener(SafeDialog videoDialog, Function0 onClosed, ExoPlayer player) {
        this.videoDialog = videoDialog;
        this.onClosed = onClosed;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        SafeDialog videoDialog = this.videoDialog;
        Function0 onClosed = this.onClosed;
        ExoPlayer player = this.player;

        Intrinsics.checkNotNullParameter(videoDialog, "$videoDialog");
        Intrinsics.checkNotNullParameter(onClosed, "$onClosed");
        // All three captured values must be non-null; the player is only touched after the
        // callback returns.
        Intrinsics.checkNotNullParameter(player, "$player");

        // Dismissed first, so the dialog is gone before the callback and the player teardown.
        videoDialog.dismiss();
        onClosed.invoke();

        ExoPlayer _player = player;

        // stop then release frees the player's resources. The same instance is shared with the
        // other close paths, so it cannot be reused after this click.
        _player.stop();
        _player.release();
    }
}
