/*
 * Plays one video, from the "dataUrl" intent extra, in an ExoPlayer attached to the layout's
 * PlayerView, and leaves the screen when playback fails or ends. Without that extra it starts
 * MainActivity with a fade and never creates the player, which is why every later lifecycle method
 * checks whether the lateinit player is initialized first. The player is paused in onPause,
 * resumed in onResume, and stopped and released both on back press and in onDestroy.
 */
package good.time.game.activities.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.biometric.y_2
import ke.PlayerBinding
import com.google.android.exoplayer2.ui.PlayerView
import good.time.game.R
import good.time.game.activities.MainActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.video.VideoSize
import app.activity.BaseActivity

class VideoPlayerActivity : BaseActivity() {
    lateinit var binding: PlayerBinding
    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_video_player, null, false)
        // The player view is the only required child; if it is missing, the exception names its
        // resource.
        val playerView = y_2.b<PlayerView>(view, R.id.videoPlayer)
        if (playerView == null) {
            val resourceName = view.resources.getResourceName(R.id.videoPlayer)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val root = view as LinearLayout
        binding = PlayerBinding(root, playerView)
        this.setContentView(root)

        val url = this.intent.extras?.getString("dataUrl")
        if (url == null) {
            this.startActivity(Intent(this, MainActivity::class.java))
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            // The player exists only on this branch, when a URL was supplied.
            this.player = ExoPlayer.Builder(this).build()
            this.binding.playerView.setPlayer(this.player)
            this.player.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            this.player.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    // On a playback error the user sees a long toast and the screen is left
                    // through the same back path that releases the player.
                    Toast.makeText(this@VideoPlayerActivity, getString(good.time.game.R.string.failed_to_plav_video), Toast.LENGTH_LONG).show()
                    onBackPressed()
                }

                override fun onPlaybackStateChanged(state: Int) {
                    // Playback has ended
                    if (state == 4) {
                        onBackPressed()
                    }
                }

                // Player.Listener gives every callback a default implementation, so these empty
                // overrides add no behaviour.
                override fun onPlayerErrorChanged(p0: PlaybackException?) {}

                override fun onMediaItemTransition(p0: MediaItem?, p1: Int) {}

                override fun onVideoSizeChanged(p0: VideoSize) {}

                override fun onTracksChanged(p0: Tracks) {}

                override fun onMetadata(p0: com.google.android.exoplayer2.metadata.Metadata) {}

                override fun onSurfaceSizeChanged(p0: Int, p1: Int) {}

                override fun onDeviceInfoChanged(p0: DeviceInfo) {}

                override fun onPositionDiscontinuity(
                    p0: Player.PositionInfo,
                    p1: Player.PositionInfo,
                    p2: Int
                ) {}

                override fun onDeviceVolumeChanged(p0: Int, p1: Boolean) {}

                override fun onPlaybackParametersChanged(p0: PlaybackParameters) {}

                override fun onCues(p0: MutableList<com.google.android.exoplayer2.text.Cue>) {}

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

                override fun onCues(p0: com.google.android.exoplayer2.text.CueGroup) {}

            } )
            // prepare starts loading the media, and playWhenReady makes playback begin by itself
            // once enough is buffered.
            this.player.prepare()
            this.player.playWhenReady = true
        }
    }

    /**
     * Reached from the error and end-of-playback callbacks as well as from the user; the player is
     * stopped and released before the activity finishes.
     */
    override fun onBackPressed() {
        if (this::player.isInitialized) {
            this.player.stop()
            this.player.release()
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        if (this::player.isInitialized) {
            // Pausing here means playback does not continue while the activity is in the
            // background.
            this.player.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::player.isInitialized) {
            // Resumes playback when the activity returns to the foreground, including on the first
            // resume after onCreate.
            this.player.play()
        }
    }

    override fun onDestroy() {
        // Releases the player when the activity is destroyed by any route other than back press.
        if (this::player.isInitialized) {
            this.player.stop()
            this.player.release()
        }
        super.onDestroy()
    }
}
