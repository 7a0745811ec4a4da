// Stand-in for the auto image slider's SliderViewAdapter (autoimageslider, which no registry
// serves), under its R8 name: the slide adapter as the app's infinite wrapper calls it.
package com.smarteist.autoimageslider;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class b_2 {
    /** The observers of the slides. */
    public final DataSetObservable a = new DataSetObservable();

    /** Removes the page object of position from container. */
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The number of slides. */
    public abstract int c();

    /** Adds the page of position to container and returns it. */
    public abstract Object f(ViewGroup container, int position);

    public boolean g(View view, Object object) {
        return view == object;
    }

    public void h(DataSetObserver observer) {
        a.registerObserver(observer);
    }
}
