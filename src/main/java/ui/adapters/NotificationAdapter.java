/*
 * Lists Notification2 entries with a title, a message and an optional attachment preview chosen by
 * notification type. onCreateViewHolder inflates row_notification and passes the adapter's context
 * and click callback into each holder, which caches its views. onBindViewHolder fills in the text,
 * records the publish time of the item at position 0 in app preferences, and shows only the
 * preview views that match the type. Those previews are loaded with Glide from the attachment
 * string, using the adapter's single context.
 */
package ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.notice.Notification2;
import ud.NotificationType;
import app.prefs.AppPrefs;
import app.ui.listeners.DialogActionClickListener;
import util.ViewInflater;

import com.bumptech.glide.Glide;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import kotlin.jvm.functions.Function1;

public final class NotificationAdapter
extends RecyclerView.Adapter {
    public final List<Notification2> items;

    public final Context context;

    public final Function1<Notification2, Unit> onClick;

    public static final class NotificationViewHolder
    extends RecyclerView.ViewHolder {
        public static final int viewType;

        public final Context context;

        public final Function1<Notification2, Unit> onClick;

        public final TextView title;

        public final TextView message;

        public final RelativeLayout container;

        public final ImageView image;

        public final GifImageView gifImage;

        public final ImageView videoThumb;

        public final ImageView videoThumbPlay;

        static {
            viewType = 0;
        }

        /**
         * Each view is found once per holder, and a cast throws ClassCastException if
         * row_notification declares a different view class under that id.
         */
        public NotificationViewHolder(@NonNull View itemView, @NonNull Context context, @NonNull Function1<? super Notification2, Unit> onClick) {
            super(itemView);
            this.context = context;
            this.onClick = (Function1<Notification2, Unit>) onClick;
            View findViewById = itemView.findViewById(R.id.notificationTitle);
            this.title = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.notificationMessage);
            this.message = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.notificationAttachment);
            this.container = (RelativeLayout) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.notificationImage);
            this.image = (ImageView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.notificationGif);
            this.gifImage = (GifImageView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.notificationVideoThumb);
            this.videoThumb = (ImageView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.notificationVideoThumbPlay);
            this.videoThumbPlay = (ImageView) findViewById7;
        }

    }

    public NotificationAdapter(@NonNull List<Notification2> items, @NonNull Context context, @NonNull Function1<? super Notification2, Unit> onClick) {
        super();
        this.items = items;
        this.context = context;
        this.onClick = (Function1<Notification2, Unit>) onClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_notification, parent, false);
        return new NotificationViewHolder(view, this.context, this.onClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only NotificationViewHolder instances.
        NotificationViewHolder holder2 = (NotificationViewHolder)holder;
        Notification2 details = this.items.get(position);
        holder2.message.setText(details.getMessage());
        holder2.title.setText(details.getTitle());
        // Only position 0 touches preferences, and it does so on every bind of that position,
        // including rebinds after scrolling back to the top. A null publish time removes the
        // stored key rather than leaving an older value in place.
        if (position == 0) {
            Long t = details.getPublishedAtLong();
            SharedPreferences.Editor editor = AppPrefs.getEditor(AppPrefs.instance);
            if (t != null) {
                editor.putLong("LAST_NOTIFICATION_SEEN", t);
            } else {
                editor.remove("LAST_NOTIFICATION_SEEN");
            }
            // commit writes synchronously and returns only when done, so this preference write
            // runs inside the bind call itself.
            editor.commit();
        }
        // NONE hides the whole container and leaves the inner preview views and the listener as
        // the last bind set them; they stay hidden along with the container.
        if (details.getNotificationType() == NotificationType.NONE) {
            holder2.container.setVisibility(View.GONE);
        } else {
            holder2.container.setVisibility(View.VISIBLE);
            // Each bind of a non-NONE item installs a listener for that item, so a recycled row
            // never acts on a previous notification.
            holder2.container.setOnClickListener(new DialogActionClickListener(holder2, details, 3));
        }
        // Each of the four type branches sets the visibility of all four preview views, because a
        // recycled holder may still show the views of another type.
        if (details.getNotificationType() == NotificationType.IMG) {
            holder2.image.setVisibility(View.VISIBLE);
            // Glide ties the request to the context's lifecycle and cancels any earlier request
            // into the same view, so a recycled row ends up showing the current item's image.
            Glide.with(holder2.context).load(Uri.parse(details.getAttachment())).into(holder2.image);
            holder2.gifImage.setVisibility(View.GONE);
            holder2.videoThumb.setVisibility(View.GONE);
            holder2.videoThumbPlay.setVisibility(View.GONE);
        } else if (details.getNotificationType() == NotificationType.GIF) {
            holder2.gifImage.setVisibility(View.VISIBLE);
            // The GIF is a remote URL, which GifImageView's own setImageURI cannot load; Glide
            // fetches and animates it.
            Glide.with(holder2.context).load(Uri.parse(details.getAttachment())).into(holder2.gifImage);
            holder2.image.setVisibility(View.GONE);
            holder2.videoThumb.setVisibility(View.GONE);
            holder2.videoThumbPlay.setVisibility(View.GONE);
        } else if (details.getNotificationType() == NotificationType.AUD) {
            // audio attachments get no preview
            holder2.image.setVisibility(View.GONE);
            holder2.gifImage.setVisibility(View.GONE);
            holder2.videoThumb.setVisibility(View.GONE);
            holder2.videoThumbPlay.setVisibility(View.GONE);
        } else if (details.getNotificationType() == NotificationType.VID) {
            holder2.videoThumb.setVisibility(View.VISIBLE);
            holder2.videoThumbPlay.setVisibility(View.VISIBLE);
            // The video branch loads the attachment string itself into the thumbnail view and
            // overlays the play icon; no separate thumbnail URL is used.
            Glide.with(holder2.context).load(Uri.parse(details.getAttachment())).into(holder2.videoThumb);
            holder2.image.setVisibility(View.GONE);
            holder2.gifImage.setVisibility(View.GONE);
        }
    }
}
