/*
 * Binds a list of chat messages, each paired with its attachments, into rows that show either an
 * outgoing or an incoming bubble, chosen by comparing the sender id with the current user's id.
 * Text, one image view and one audio player per bubble are shown or hidden for each message, with
 * images loaded through Glide and audio wired to a click listener on the play/pause button. Audio
 * plays through at most one ExoPlayer at a time, held in static fields along with the playing
 * adapter position, the holder currently showing it and the Handler that drives progress updates.
 * playAudio starts a clip and posts message 1845, and handleMessage then moves the seek bars and
 * reposts itself every 100 ms until playback ends, releasePlayer runs, or a rebind of the playing
 * row finds it not playing. onBindViewHolder keeps playingHolder pointing at whichever recycled
 * holder currently shows the playing position.
 */
package app.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vanniktech.emoji.EmojiTextView;

import good.time.game.R;

import kotlin.Pair;

import app.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import util.ViewInflater;

import messages.Attachment;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import app.ui.listeners.MultiClickListener2;

import config.ApiConfig;

import com.google.android.exoplayer2.metadata.Metadata;

import android.view.ContentInfo;

import com.google.android.exoplayer2.text.CueGroup;

/**
 * Implements Handler.Callback so that the Handler created in onCreateViewHolder routes its tick
 * messages to handleMessage on this adapter.
 */
public final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> implements Handler.Callback {
    /**
     * Passed to every holder, which uses it for Glide loads and to build the ExoPlayer.
     */
    public final Context context;
    /**
     * Each pair holds the message first and its attachments second, and list order is row order.
     */
    public final List<Pair<messages.Message, List<Attachment>>> items;
    /**
     * Messages whose senderId equals this value are drawn as outgoing, and a null senderId is
     * drawn as incoming.
     */
    public final int currentUserId;
    /**
     * Static, so every adapter instance shares one player. It is null until the first playAudio
     * and again after releasePlayer, and playAudio releases the old player before replacing it.
     */
    public static ExoPlayer player;
    /**
     * A value of -1 means no row is playing. It is set from getAdapterPosition in playAudio and
     * compared against each bound position in onBindViewHolder.
     */
    public static int playingPosition = -1;
    /**
     * Replaced on every onCreateViewHolder, so ticks are delivered to the adapter instance that
     * most recently created a holder.
     */
    public static Handler handler;
    /**
     * The holder whose views currently display the playing row. Ticks and the player listener
     * write only to this holder, and it is null once that holder is rebound to another message.
     */
    public static MessageViewHolder playingHolder;
    public static boolean isPlaybackActive;

    /**
     * The wildcard list is cast through a raw List to the exact element type. The adapter keeps
     * the caller's list object itself rather than a copy, so later changes to it show up in the
     * rows.
     */
    public ChatAdapter(Context context, List<? extends Pair<messages.Message, ? extends List<Attachment>>> data, int userId) {
        this.context = context;
        this.items = (List<Pair<messages.Message, List<Attachment>>>) (List) data;
        this.currentUserId = userId;
    }

    /**
     * Each row layout holds both an outgoing and an incoming half. Binding shows one half and
     * hides the other, so a holder can be recycled between the two kinds.
     */
    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout outgoingContainer;
        public final TextView outgoingSender;
        public final ImageView outgoingImage;
        public final EmojiTextView outgoingText;
        public final TextView outgoingTime;
        public final LinearLayout outgoingAudioPlayer;
        public final ImageView outgoingPlayPause;
        public final ProgressBar outgoingBuffering;
        public final SeekBar outgoingSeek;
        public final TextView outgoingPosition;
        public final LinearLayout incomingContainer;
        public final TextView incomingSender;
        public final EmojiTextView incomingText;
        public final TextView incomingTime;
        public final ImageView incomingImage;
        public final LinearLayout incomingAudioPlayer;
        public final ImageView incomingPlayPause;
        public final ProgressBar incomingBuffering;
        public final SeekBar incomingSeek;
        public final TextView incomingPosition;
        public final Context context;


        /**
         * Looks up each view once by id. The context is the adapter's, used later for Glide and
         * for building the player.
         */
        public MessageViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.outgoingAudioPlayer = itemView.findViewById(R.id.msgOutAudioPlayer);
            this.outgoingPlayPause = itemView.findViewById(R.id.msgOutAudioPlayPause);
            this.outgoingBuffering = itemView.findViewById(R.id.msgOutAudioBuffering);
            this.outgoingSeek = itemView.findViewById(R.id.msgOutAudioSeek);
            this.outgoingPosition = itemView.findViewById(R.id.msgOutAudioProgress);
            this.incomingAudioPlayer = itemView.findViewById(R.id.msgInAudioPlayer);
            this.incomingPlayPause = itemView.findViewById(R.id.msgInAudioPlayPause);
            this.incomingBuffering = itemView.findViewById(R.id.msgInAudioBuffering);
            this.incomingSeek = itemView.findViewById(R.id.msgInAudioSeek);
            this.incomingPosition = itemView.findViewById(R.id.msgInAudioProgress);
            this.outgoingContainer = itemView.findViewById(R.id.msgOut);
            this.outgoingSender = itemView.findViewById(R.id.msgOutFrom);
            this.outgoingImage = itemView.findViewById(R.id.msgOutImg);
            this.outgoingText = itemView.findViewById(R.id.msgOutMsg);
            this.outgoingTime = itemView.findViewById(R.id.msgOutMsgTime);

            this.incomingContainer = itemView.findViewById(R.id.msgIn);
            this.incomingSender = itemView.findViewById(R.id.msgInFrom);
            this.incomingImage = itemView.findViewById(R.id.msgInImg);
            this.incomingText = itemView.findViewById(R.id.msgInMsg);
            this.incomingTime = itemView.findViewById(R.id.msgInMsgTime);
        }

        /**
         * Tags the layout with its attachment and makes it visible. The play/pause button is
         * searched by the incoming id first and then by the outgoing id, because the layout passed
         * in may be either half. The click listener receives this holder and the attachment.
         */
        public final void bindAudioPlayer(Attachment attachment, LinearLayout audioPlayer) {
            ImageView playPause;
            audioPlayer.setTag(attachment);
            audioPlayer.setVisibility(View.VISIBLE);
            playPause = audioPlayer.findViewById(R.id.msgInAudioPlayPause);
            if (playPause == null) {
                playPause = audioPlayer.findViewById(R.id.msgOutAudioPlayPause);
            }
            playPause.setOnClickListener(new MultiClickListener2(this, attachment, 1));
        }

        /**
         * Displays the thumbnail when one exists and falls back to the full image. Either way the
         * view's tag carries the full-size URL, so a view showing a thumbnail can still be traced
         * to its full image.
         */
        public final void loadImage(Context ctx, String imageUrl, String thumbnailUrl, ImageView imageView) {
            if (thumbnailUrl == null) {
                Glide.with(ctx).load(Uri.parse(imageUrl)).into(imageView);
            } else {
                Glide.with(ctx).load(Uri.parse(thumbnailUrl)).into(imageView);
            }
            imageView.setTag(imageUrl);
            imageView.setVisibility(View.VISIBLE);
        }

        public final void playAudio(Attachment attachment) {
            isPlaybackActive = false;
            // Stopping and releasing the previous player, and resetting the previous holder's seek
            // bars, icons and time text, keeps two clips from playing at once and stops the old
            // row from keeping a pause icon.
            if (player != null) {
                ExoPlayer audioPlayer = player;
                audioPlayer.stop();
                audioPlayer.release();

                if (playingHolder != null) {
                    playingHolder.outgoingSeek.setProgress(0);
                    playingHolder.incomingSeek.setProgress(0);
                    playingHolder.outgoingPlayPause.setImageResource(R.drawable.ic_play_button);
                    playingHolder.incomingPlayPause.setImageResource(R.drawable.ic_play_button);
                    playingHolder.outgoingPosition.setText("00:00");
                    playingHolder.incomingPosition.setText("00:00");
                }
            }

            // A fresh player is built for every clip, using the holder's context.
            player = new ExoPlayer.Builder(context).build();

            String dataUrl = attachment.dataUrl;

            // The HTTP source is allowed to follow redirects that switch between http and https.
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            dataSourceFactory.setAllowCrossProtocolRedirects(true);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Ignores the player id and wraps the default extractor set, which detects the
            // container format of the downloaded stream.
            ProgressiveMediaExtractor.Factory progressiveExtractorFactory = playerId -> new BundledExtractorsAdapter(extractorsFactory);

            DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
            DefaultLoadErrorHandlingPolicy customLoadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
            MediaItem mainMediaItem = MediaItem.fromUri(Uri.parse(dataUrl));
            // MediaItem.fromUri fills localConfiguration, so this check throws a
            // NullPointerException only if that configuration is absent, before any source is
            // built.
            Objects.requireNonNull(mainMediaItem.localConfiguration);

            // The final argument, 1048576 bytes (1 MiB), is the interval at which the progressive
            // source checks whether to continue loading.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory,
                    progressiveExtractorFactory, drmSessionManagerProvider, customLoadErrorPolicy, 1048576).createMediaSource(mainMediaItem);

            ExoPlayer audioPlayer = player;
            audioPlayer.clearMediaItems();
            List mediaSources = Collections.singletonList(mediaSource);
            audioPlayer.clearMediaItems();
            // Setting the sources replaces any items the player already held.
            audioPlayer.setMediaSources(mediaSources);
            // prepare starts loading, and playWhenReady together with play makes playback begin as
            // soon as enough data is buffered.
            if (player != null) {
                player.prepare();
            }
            if (player != null) {
                player.setPlayWhenReady(true);
            }
            if (player != null) {
                player.play();
            }

            // Recording the position lets onBindViewHolder reattach the playback controls when
            // this row is later bound into a different holder after scrolling.
            playingPosition = getAdapterPosition();
            playingHolder = this;

            // The icons switch to pause immediately, before buffering finishes.
            if (outgoingPlayPause != null) {
                outgoingPlayPause.setImageResource(R.drawable.ic_pause_button);
            }
            if (playingHolder != null) {
                playingHolder.incomingPlayPause.setImageResource(R.drawable.ic_pause_button);
            }

            // Starts the 100 ms tick chain, which handleMessage keeps reposting.
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1845, 100L);
            }

            if (player != null) {
                // The listener reads the static playingHolder and player rather than this holder,
                // so state changes update whichever holder shows the playing row at that moment.
                player.addListener(new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int playbackState) {
                        // Cases 2, 3 and 4 are Player.STATE_BUFFERING, STATE_READY and
                        // STATE_ENDED. The idle state is not handled here.
                        switch (playbackState) {
                            // While buffering, spinners replace both seek bars.
                            case 2:
                                if (playingHolder != null) {
                                    playingHolder.incomingSeek.setVisibility(View.GONE);
                                    playingHolder.incomingBuffering.setVisibility(View.VISIBLE);
                                    playingHolder.outgoingSeek.setVisibility(View.GONE);
                                    playingHolder.outgoingBuffering.setVisibility(View.VISIBLE);
                                }
                                break;
                            // At the end of a clip the controls return to the start and ticks
                            // stop. The player itself stays allocated until the next playAudio or
                            // releasePlayer.
                            case 4:
                                isPlaybackActive = false;
                                if (playingHolder != null) {
                                    playingHolder.outgoingSeek.setProgress(0);
                                    playingHolder.incomingSeek.setProgress(0);
                                    playingHolder.outgoingPlayPause.setImageResource(R.drawable.ic_play_button);
                                    playingHolder.incomingPlayPause.setImageResource(R.drawable.ic_play_button);
                                    playingHolder.outgoingPosition.setText("00:00");
                                    playingHolder.incomingPosition.setText("00:00");
                                }
                                if (handler != null) {
                                    handler.removeMessages(1845);
                                }
                                break;
                            // Once ready, the seek bars return and their maximum becomes the
                            // duration in milliseconds. For example, a 95-second clip gives a max
                            // of 95000, in the same units as the progress set from
                            // getCurrentPosition.
                            case 3:
                                if (playingHolder != null) {
                                    playingHolder.incomingBuffering.setVisibility(View.GONE);
                                    playingHolder.incomingSeek.setVisibility(View.VISIBLE);
                                    playingHolder.outgoingBuffering.setVisibility(View.GONE);
                                    playingHolder.outgoingSeek.setVisibility(View.VISIBLE);
                                }
                                if (playingHolder != null) {
                                    playingHolder.outgoingSeek.setMax(player != null ? (int) player.getDuration() : 0);
                                }
                                if (playingHolder != null) {
                                    playingHolder.incomingSeek.setMax(player != null ? (int) player.getDuration() : 0);
                                }
                                break;
                        }
                    }

                    // This and the remaining callbacks are empty, so only playback state changes
                    // affect the UI.
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    }

                    @Override
                    public void onPlayerError(PlaybackException error) {
                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {
                    }

                    @Override
                    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                    }

                    @Override
                    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                    }

                    @Override
                    public void onAvailableCommandsChanged(Player.Commands commands) {
                    }

                    @Override
                    public void onIsLoadingChanged(boolean isLoading) {
                    }

                    @Override
                    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    }

                    @Override
                    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                    }

                    @Override
                    public void onEvents(Player player, Player.Events events) {
                    }

                    @Override
                    public void onMetadata(Metadata metadata) {
                    }

                    @Override
                    public void onTracksChanged(Tracks tracks) {
                    }

                    @Override
                    public void onRenderedFirstFrame() {
                    }

                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                    }

                    public void onContentInfo(ContentInfo contentInfo) {
                    }

                    @Override
                    public void onSurfaceSizeChanged(int width, int height) {
                    }

                    @Override
                    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                    }

                    public void onSeekProcessed() {
                    }

                    @Override
                    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    }

                    public void onStopped() {
                    }

                    public void onEnableChanged(boolean enabled) {
                    }

                    @Override
                    public void onDeviceVolumeChanged(int volume, boolean muted) {
                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    }

                    @Override
                    public void onCues(List cues) {
                    }

                    public void onExperimentalSleepingForOffloadChanged(boolean sleeping) {
                    }

                    @Override
                    public void onCues(CueGroup cueGroup) {
                    }

                    @Override
                    public void onPlayerErrorChanged(PlaybackException error) {
                    }

                    public void onReset() {
                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {
                    }
                });
            }
        }
    }

    @Override
    public final MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout without attaching it to the parent, which RecyclerView does
        // itself.
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_chat_msg, parent, false);
        Looper mainLooper = Looper.myLooper();
        // Any tick pending on the old handler is noted and cancelled, and a new handler is created
        // on the current thread's Looper with this adapter as its callback. The tick is then
        // reposted, so progress keeps moving without starting a second chain. If the thread has no
        // Looper, the handler becomes null and ticks stop.
        boolean ticking = handler != null && handler.hasMessages(1845);
        if (handler != null) {
            handler.removeMessages(1845);
        }
        handler = mainLooper != null ? new Handler(mainLooper, this) : null;
        if (ticking && handler != null) {
            handler.sendEmptyMessageDelayed(1845, 100L);
        }
        return new MessageViewHolder(view, context);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(MessageViewHolder holder, int position) {
        // Holds the duration used for setMax. It stays 0 when there is no player, so the seek bars
        // then get a maximum of 0.
        int i = 0;
        // The row of the playing audio only gets its player controls refreshed.
        if (playingPosition == position) {
            // The newly bound holder takes over as playingHolder, so ticks and the listener write
            // to views that are on screen.
            playingHolder = holder;
            // Any exception here is ignored, so the message text and attachments still get bound
            // below.
            try {
                ProgressBar progressBar = playingHolder != null ? playingHolder.outgoingSeek : null;
                if (progressBar != null) {
                    ExoPlayer audioPlayer = player;
                    if (audioPlayer != null) {
                        i = (int) audioPlayer.getDuration();
                    }
                    // The duration is in milliseconds, so a 95-second clip sets the max to 95000.
                    progressBar.setMax(i);
                }
                ProgressBar progressBar2 = playingHolder != null ? playingHolder.outgoingSeek : null;
                if (progressBar2 != null) {
                    ExoPlayer audioPlayer2 = player;
                    // The progress is restored from the current position, so the bar does not jump
                    // back to 0 after scrolling.
                    progressBar2.setProgress(audioPlayer2 != null ? (int) audioPlayer2.getCurrentPosition() : 0);
                }
                View view = playingHolder != null ? playingHolder.outgoingSeek : null;
                if (view != null) {
                    view.setEnabled(true);
                }
            } catch (Exception e) {
            }
            try {
                ProgressBar progressBar3 = playingHolder != null ? playingHolder.incomingSeek : null;
                if (progressBar3 != null) {
                    ExoPlayer audioPlayer3 = player;
                    if (audioPlayer3 != null) {
                        i = (int) audioPlayer3.getDuration();
                    }
                    progressBar3.setMax(i);
                }
                ProgressBar progressBar4 = playingHolder != null ? playingHolder.incomingSeek : null;
                if (progressBar4 != null) {
                    ExoPlayer audioPlayer4 = player;
                    progressBar4.setProgress(audioPlayer4 != null ? (int) audioPlayer4.getCurrentPosition() : 0);
                }
                View view2 = playingHolder != null ? playingHolder.incomingSeek : null;
                if (view2 != null) {
                    view2.setEnabled(true);
                }
            } catch (Exception e) {
            }
            // isPlaying is false while paused, buffering or ended. In those cases ticks are
            // cancelled and the play icon is shown.
            boolean isPlaying = player != null && player.isPlaying();
            if (isPlaying) {
                // Resumes ticking for the rebound row.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1845, 100L);
                }
                if (playingHolder != null && playingHolder.outgoingPlayPause != null) {
                    playingHolder.outgoingPlayPause.setImageResource(R.drawable.ic_pause_button);
                }
                if (playingHolder != null && playingHolder.incomingPlayPause != null) {
                    playingHolder.incomingPlayPause.setImageResource(R.drawable.ic_pause_button);
                }
            } else {
                if (handler != null) {
                    handler.removeMessages(1845);
                }
                if (playingHolder != null && playingHolder.outgoingPlayPause != null) {
                    playingHolder.outgoingPlayPause.setImageResource(R.drawable.ic_play_button);
                }
                if (playingHolder != null && playingHolder.incomingPlayPause != null) {
                    playingHolder.incomingPlayPause.setImageResource(R.drawable.ic_play_button);
                }
            }
            // The refresh above wrote to the views of the newly bound holder, which became
            // playingHolder first; this row's text and attachments are bound below.
        } else if (playingHolder == holder) {
            // The holder of the playing row now shows another message, so it stops being
            // playingHolder and ticks no longer update it. The playing position is kept.
            playingHolder = null;
        }
        // This part runs for every row, whether or not it is the playing one.
        Pair<messages.Message, List<Attachment>> item = items.get(position);
        messages.Message message = item.getFirst();
        List list = item.getSecond();
        Integer num = message.senderId;
        // A null senderId counts as incoming.
        if (num == null || num.intValue() != currentUserId) {
            // 8 is View.GONE and 0 is View.VISIBLE. The image, text and audio parts are hidden
            // first, so a recycled holder does not keep parts of its previous message, and each is
            // shown again only if this message has it.
            holder.outgoingContainer.setVisibility(8);
            holder.incomingImage.setVisibility(8);
            holder.incomingText.setVisibility(8);
            holder.incomingAudioPlayer.setVisibility(8);
            holder.incomingContainer.setVisibility(0);
            // The container is tagged with the message id.
            holder.incomingContainer.setTag(Long.valueOf(message.id));
            holder.incomingSender.setText(message.senderName);
            holder.incomingTime.setText(ApiConfig.formatTime(message.createdAt));
            String content = message.content;
            // A null content leaves the text view hidden.
            if (content != null) {
                holder.incomingText.setText(content);
                holder.incomingText.setVisibility(0);
            }
            // Only image and audio attachments are shown, and other file types are skipped. Each
            // side has one image view and one audio player, so with several attachments of the
            // same type, each later one is loaded into the same view as the earlier ones.
            Iterator iterator = ((ArrayList<Attachment>) CollectionUtils.toArrayList(list)).iterator();
            while (iterator.hasNext()) {
                Attachment attachment = (Attachment) iterator.next();
                if ("image".equals(attachment.fileType)) {
                    holder.loadImage(holder.context, attachment.dataUrl, attachment.thumbUrl, holder.incomingImage);
                } else if ("audio".equals(attachment.fileType)) {
                    holder.bindAudioPlayer(attachment, holder.incomingAudioPlayer);
                }
            }
            // Returning here keeps the outgoing branch below from running.
            return;
        }
        // Mirrors the incoming branch for messages sent by the current user.
        holder.incomingContainer.setVisibility(8);
        holder.outgoingImage.setVisibility(8);
        holder.outgoingText.setVisibility(8);
        holder.outgoingAudioPlayer.setVisibility(8);
        holder.outgoingContainer.setVisibility(0);
        holder.outgoingContainer.setTag(Long.valueOf(message.id));
        holder.outgoingSender.setText(message.senderName);
        holder.outgoingTime.setText(ApiConfig.formatTime(message.createdAt));
        String content2 = message.content;
        if (content2 != null) {
            holder.outgoingText.setText(content2);
            holder.outgoingText.setVisibility(0);
        }
        // Attachments are handled the same way as in the incoming branch, but into the outgoing
        // views.
        Iterator iterator2 = ((ArrayList<Attachment>) CollectionUtils.toArrayList(list)).iterator();
        while (iterator2.hasNext()) {
            Attachment attachment2 = (Attachment) iterator2.next();
            if ("image".equals(attachment2.fileType)) {
                holder.loadImage(holder.context, attachment2.dataUrl, attachment2.thumbUrl, holder.outgoingImage);
            } else if ("audio".equals(attachment2.fileType)) {
                holder.bindAudioPlayer(attachment2, holder.outgoingAudioPlayer);
            }
        }
    }


    /**
     * Does nothing when no player exists. Otherwise it stops and releases the player, resets the
     * playing row's controls, cancels ticks and clears the static state.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            if (playingHolder != null) {
                playingHolder.outgoingSeek.setProgress(0);
                playingHolder.incomingSeek.setProgress(0);
                playingHolder.outgoingPlayPause.setImageResource(R.drawable.ic_play_button);
                playingHolder.incomingPlayPause.setImageResource(R.drawable.ic_play_button);
                playingHolder.outgoingPosition.setText("00:00");
                playingHolder.incomingPosition.setText("00:00");
            }
            if (handler != null) {
                handler.removeMessages(1845);
            }
            player = null;
            playingHolder = null;
            // With the position back at -1, no bound row matches it, so onBindViewHolder stops
            // reattaching playback controls.
            playingPosition = -1;
        }
    }

    // Refreshes the seek bars of the playing row every 100 ms.
    @Override
    public final boolean handleMessage(Message msg) {
        // Returning false for other messages lets the Handler pass them on to its own
        // handleMessage.
        if (msg.what != 1845) {
            return false;
        }

        // Logs the current position on every tick, or null when there is no player.
        Log.e("handleMessage:", "" + (player != null ? Long.valueOf(player.getCurrentPosition()) : null));

        if (player != null) {
            // The position in milliseconds is cast to int, the same units as the seek bars' max.
            int progress = (int) player.getCurrentPosition();
            if (playingHolder != null) {
                playingHolder.incomingSeek.setProgress(progress);
            }
            if (playingHolder != null) {
                playingHolder.outgoingSeek.setProgress(progress);
            }
        }
        // Reposts through the current static handler whether or not a player exists, so the chain
        // runs until something calls removeMessages for 1845.
        Handler handler2 = handler;
        if (handler2 != null) {
            handler2.sendEmptyMessageDelayed(1845, 100L);
        }
        return true;
    }
}
