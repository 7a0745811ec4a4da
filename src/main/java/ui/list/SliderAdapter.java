/*
 * Supplies image slides to an auto image slider: each SliderItem provides a drawable resource, and
 * that resource is set on the row's image view during binding.
 */
package ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;

import good.time.game.R;

import java.util.ArrayList;
import java.util.List;

import models.SliderItem;

public final class SliderAdapter extends SliderViewAdapter {
    /**
     * Starts as an empty list, so the slider shows no slides until this public field is given
     * items; getCount follows its size.
     */
    public List<SliderItem> sliderItems = new ArrayList();

    @Override
    public final int getCount() {
        return this.sliderItems.size();
    }

    @Override
    public final SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // With a null parent, the inflater does not apply layout parameters from the row's root
        // element, and the view is not attached.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_slider, null);
        return new SliderViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) viewHolder;
        SliderItem sliderItem = this.sliderItems.get(position);
        // getImageRes must return a valid drawable id; setImageResource loads it on each bind,
        // which also replaces the image left by a recycled slide.
        sliderViewHolder.imageView.setImageResource(sliderItem.getImageRes());
    }

    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;

        public SliderViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.sliderImage);
            this.imageView = (ImageView) findViewById;
        }
    }
}
