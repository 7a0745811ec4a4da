/*
 * Shows each image string from the list as a centre-cropped Glide thumbnail. The row whose
 * position equals the static SelectedImagesActivity.currentPosition is highlighted, and the
 * adapter and the activity share that field as the current selection. Tapping a row writes its
 * position into that field, moves the given ViewPager to the same page, and rebinds the old and
 * new rows so only the new one keeps the highlight.
 */
package app.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import good.time.game.R;
import good.time.game.activities.support.SelectedImagesActivity;

import java.util.List;

import util.ViewInflater;

public final class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.ImageViewHolder> {
   public Context context;
   public List<String> imageList;

    public ViewPager viewPager;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public RelativeLayout selectedLayout;

        public static final int initialIndex = 0;



        public ImageViewHolder(View itemView) {
            super(itemView);
            selectedLayout = itemView.findViewById(R.id.rl_selected);
            imageView = itemView.findViewById(R.id.image_view);
            // Selecting a thumbnail moves the pager to it and refreshes the highlight
            itemView.setOnClickListener(v -> {
                // The old index is saved before it is overwritten so that row can be rebound
                // without the highlight; if it equals the tapped row, the same item is simply
                // rebound twice.
                int prevPosition = SelectedImagesActivity.currentPosition;
                SelectedImagesActivity.currentPosition = getAdapterPosition();
                viewPager.setCurrentItem(SelectedImagesActivity.currentPosition);
                notifyItemChanged(prevPosition);
                notifyItemChanged(SelectedImagesActivity.currentPosition);
            });
        }
    }

    public SelectedImagesAdapter(Context context, List<String> imagelist, ViewPager viewPager) {
        this.context = context;
        this.imageList = imagelist;

        this.viewPager = viewPager;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(ViewInflater.inflate(parent, "parent", R.layout.row_multi_image, parent, false));

    }


    @Override
    public void onBindViewHolder( ImageViewHolder holder, int position) {

        Glide.with(context).load(imageList.get(position)).centerCrop().into(holder.imageView);

        // Selection is read from the shared static field on every bind, so a change there shows
        // only after the affected rows are rebound, as the click listener does.
        if (position == SelectedImagesActivity.currentPosition) {
            holder.selectedLayout.setBackgroundColor(context.getColor(R.color.btn_back_gray));
        } else {
            holder.selectedLayout.setBackgroundColor(context.getColor(R.color.bg_d_white_n_black));
        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so adding or removing paths needs a matching notify call
        // for the rows to match.
        return imageList.size();
    }


}
