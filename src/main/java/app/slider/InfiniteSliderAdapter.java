/*
 * Wraps a b_2 slider adapter in a PagerAdapter that reports many more pages than there are slides,
 * so the pager can keep swiping in one direction. Page positions are folded onto slide positions
 * with a modulo before they reach the wrapped adapter, and observer registration is passed to it
 * as well. Most other pager callbacks only require that the wrapped adapter is set.
 */
package app.slider;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.smarteist.autoimageslider.b_2;

import java.util.Objects;

public final class InfiniteSliderAdapter extends PagerAdapter {

    public b_2 sliderAdapter;

    public InfiniteSliderAdapter(b_2 sliderAdapter){
        this.sliderAdapter = sliderAdapter;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // With no slides the page is handed over as position 0, the same value toRealPosition
        // returns in that case.
        if (getRealCount() < 1){
            sliderAdapter.a(
                    viewGroup,
                    0,
                    object
            );
        }else {
            sliderAdapter.a(
                    viewGroup,
                    toRealPosition(position),
                    object
            );
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        Objects.requireNonNull(sliderAdapter);
    }

    @Override
    public int getCount() {
        // For 3 slides this gives 97200 pages; with no slides, or when getRealCount fails, the
        // count is 0.
        int swipeToInfiniteMultiplier = 32400;
        if (getRealCount() < 1)
            return 0;
        return  getRealCount() * swipeToInfiniteMultiplier;
    }

    @Override
    public int getItemPosition(Object object) {
        Objects.requireNonNull(sliderAdapter);
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager drops and
        // recreates every page.
        return -2;
    }

    @Override
    public float getPageWidth(int position) {
        Objects.requireNonNull(sliderAdapter);
        return super.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        if (getRealCount() < 1){

            return sliderAdapter.f(viewGroup, 0);
        }
        return  sliderAdapter.f(viewGroup, toRealPosition(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return sliderAdapter.g(view, object);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        sliderAdapter.h(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Objects.requireNonNull(sliderAdapter);
    }

    @Override
    public Parcelable saveState() {
        Objects.requireNonNull(sliderAdapter);
        return super.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Objects.requireNonNull(sliderAdapter);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        Objects.requireNonNull(sliderAdapter);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        sliderAdapter.a.unregisterObserver(observer);
    }

    //calls base method to get the real size of slider
    public int getRealCount() {
        int count;
        try{
            // Any exception from the wrapped adapter counts as zero slides, which makes getCount
            // return 0.
            count = sliderAdapter.c();
        } catch (Exception e){
            return 0;
        }
        return count;
    }

    //maps a virtual position to the position in the real slider
    public int toRealPosition(int position){
        int realCount = getRealCount();
        int virtualPosition = 0;
        if (realCount > 0){
            // E.g. page 7 with 3 slides maps to slide 1, and the last page, 97199, maps to slide
            // 2.
            virtualPosition = position % realCount;
        }
        return virtualPosition;
    }

}
