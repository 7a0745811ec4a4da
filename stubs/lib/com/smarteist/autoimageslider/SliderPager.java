// Stand-in for com.smarteist.autoimageslider.SliderPager (autoimageslider, which no registry
// serves): only its page-transformer callback, which the app implements.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class SliderPager extends ViewGroup {

    public SliderPager(Context context) {
        super(context);
    }

    /**
     * Called for each visible page while scrolling; position is the page's offset from the
     * centre in page widths (0 centred, -1 one page to the left, 1 one page to the right).
     */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
