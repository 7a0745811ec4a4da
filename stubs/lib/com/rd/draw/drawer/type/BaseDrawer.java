// Stand-in for com.rd.draw.drawer.type.BaseDrawer (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): a drawer for one animation
// type, holding the indicator data and the shared fill paint.
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import com.rd.draw.data.Indicator;

public class BaseDrawer {
    public final Paint fillPaint;
    public final Indicator spec;

    public BaseDrawer(Paint paint, Indicator indicator) {
        this.fillPaint = paint;
        this.spec = indicator;
    }
}
