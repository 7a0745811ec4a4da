/*
 * Lists Video items as rows with a title, a description and a thumbnail that Glide loads from each
 * video's thumbnail URL. Each holder caches its views and carries the adapter's context and click
 * callback. At bind time, the thumbnail and the play button each get their own listener object of
 * a different class, both built from the holder and the video.
 */
package ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.SubmitClickListener;
import app.ui.listeners.MultiActivityClickListener;
import util.ViewInflater;

import com.bumptech.glide.Glide;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import video.Video;

public final class VideoAdapter
extends RecyclerView.Adapter {
    public final List<Video> items;

    public final Context context;

    public final Function1<Video, Unit> onClick;

    public static final class VideoViewHolder
    extends RecyclerView.ViewHolder {
        public static final int viewType;

        public final Context context;

        public final Function1<Video, Unit> onClick;

        public final ImageView thumb;

        public final LinearLayout playButton;

        public final TextView title;

        public final TextView description;

        static {
            viewType = 0;
        }

        /**
         * View ids are resolved once per holder. In row_video the thumbnail must be an ImageView
         * and the play control a LinearLayout, or the casts throw ClassCastException.
         */
        public VideoViewHolder(@NonNull View itemView, @NonNull Context context, @NonNull Function1<? super Video, Unit> onClick) {
            super(itemView);
            this.context = context;
            this.onClick = (Function1<Video, Unit>) onClick;
            View findViewById = itemView.findViewById(R.id.videoTitle);
            this.title = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.videoDescription);
            this.description = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.videoThumb);
            this.thumb = (ImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.videoPlay);
            this.playButton = (LinearLayout) findViewById4;
        }

    }

    public VideoAdapter(@NonNull List<Video> items, @NonNull Context context, @NonNull Function1<? super Video, Unit> onClick) {
        super();
        this.items = items;
        this.context = context;
        this.onClick = (Function1<Video, Unit>) onClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_video, parent, false);
        return new VideoViewHolder(view, this.context, this.onClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only VideoViewHolder instances.
        VideoViewHolder holder2 = (VideoViewHolder)holder;
        Video details = this.items.get(position);
        getItemCount();
        holder2.title.setText(details.getTitle());
        holder2.description.setText(details.getDescription());
        // Both listeners are replaced on every bind, so a recycled row never acts on the video it
        // showed before.
        holder2.thumb.setOnClickListener(new SubmitClickListener(holder2, details, 6));
        holder2.playButton.setOnClickListener(new MultiActivityClickListener(holder2, details, 3));
        // Glide cancels any pending load into this thumbnail view before starting this one, so a
        // recycled row ends up showing the current video's image. Uri.parse does not validate the
        // string, so a malformed URL only shows up as a failed load.
        Glide.with(holder2.context).load(Uri.parse(details.getThumbUrl())).into(holder2.thumb);
    }
}
