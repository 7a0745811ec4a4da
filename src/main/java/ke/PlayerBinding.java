/*
 * Holds one ExoPlayer PlayerView, passed in already found, in a final field.
 */
package ke;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding {
    @NonNull
    public final PlayerView playerView;

    public PlayerBinding(@NonNull LinearLayout rootView, @NonNull PlayerView playerView) {
        this.playerView = playerView;
    }

}
