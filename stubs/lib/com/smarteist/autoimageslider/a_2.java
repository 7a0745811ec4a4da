// Stand-in for the auto image slider's SliderPager (autoimageslider, which no registry serves),
// under its R8 name: only its page transformer type k_2, which the app implements.
package com.smarteist.autoimageslider;

import android.view.View;

public final class a_2 {

    /**
     * Called for each visible page while scrolling; position is the page's offset from the
     * centre in page widths (0 centred, -1 one page to the left, 1 one page to the right).
     */
    public interface k_2 {
        void a(View page, float position);
    }
}
