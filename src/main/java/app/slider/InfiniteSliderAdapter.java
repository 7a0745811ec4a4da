package app.slider;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.smarteist.autoimageslider.b_2;

import java.util.Objects;

/**
 * Wraps a slider adapter so the pager reports many more pages than exist. Each virtual position
 * maps back to a real slide by modulo.
 */
public final class InfiniteSliderAdapter extends u1.a_2 {

    public b_2 sliderAdapter;

    public InfiniteSliderAdapter(b_2 sliderAdapter){
        this.sliderAdapter = sliderAdapter;
    }

    @Override
    public void a(ViewGroup viewGroup, int position, Object object) {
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
    public void b() {
        Objects.requireNonNull(sliderAdapter);
    }

    @Override
    public int c() {
        int swipeToInfiniteMultiplier = 32400;
        if (getRealCount() < 1)
            return 0;
        // The virtual count is the real count times 32400. For example, 5 slides give 162000
        // pages, so swiping seldom reaches either end.
        return  getRealCount() * swipeToInfiniteMultiplier;
    }

    @Override
    public int d() {
        Objects.requireNonNull(sliderAdapter);
        return -2;
    }

    @Override
    public void e() {
        Objects.requireNonNull(sliderAdapter);
    }

    @Override
    public Object f(ViewGroup viewGroup, int position) {
        // Even with no real slides, page 0 is still requested from the wrapped adapter.
        if (getRealCount() < 1){

            return sliderAdapter.f(viewGroup, 0);
        }
        return  sliderAdapter.f(viewGroup, toRealPosition(position));
    }

    @Override
    public boolean g(View view, Object object) {
        return sliderAdapter.g(view, object);
    }

    @Override
    public void h(DataSetObserver observer) {
        sliderAdapter.h(observer);
    }

    @Override
    public void i() {
        Objects.requireNonNull(sliderAdapter);
    }

    @Override
    public void j() {
        Objects.requireNonNull(sliderAdapter);
    }

    @Override
    public void k() {
        Objects.requireNonNull(sliderAdapter);
    }

    @Override
    public void m() {
        Objects.requireNonNull(sliderAdapter);
    }

    @Override
    public void n(DataSetObserver observer) {
        sliderAdapter.a.unregisterObserver(observer);
    }

    //calls base method to get the real size of slider
    public int getRealCount() {
        int count;
        try{
            // Any exception from the wrapped count is treated as zero slides, so callers fall back
            // to position 0 instead of throwing.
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
            // For example, position 12 with 5 real slides maps to 2. With no slides the result
            // stays 0.
            virtualPosition = position % realCount;
        }
        return virtualPosition;
    }

}
