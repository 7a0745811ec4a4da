package app.dialogs;

import android.view.View;

import app.ui.SafeDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import o4.o0_2;
import o4.r_2;

public final class VideoCloseTopListener implements View.OnClickListener {

    public final SafeDialog videoDialog;

    public final Function0 onClosed;

    public final r_2 player;

    public VideoCloseTopListener(SafeDialog videoDialog, Function0 onClosed, r_2 player) {
        this.videoDialog = videoDialog;
        this.onClosed = onClosed;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        SafeDialog videoDialog = this.videoDialog;
        Function0 onClosed = this.onClosed;
        r_2 player = this.player;

        Intrinsics.checkNotNullParameter(videoDialog, "$videoDialog");
        Intrinsics.checkNotNullParameter(onClosed, "$onClosed");
        Intrinsics.checkNotNullParameter(player, "$player");

        videoDialog.dismiss();
        onClosed.invoke();

        o0_2 _player = (o0_2) player;

        _player.q0();
        _player.i0();
    }
}
