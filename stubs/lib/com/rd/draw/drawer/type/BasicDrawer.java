// Stand-in for com.rd.draw.drawer.type.BasicDrawer (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): draws plain dots, with a
// stroke paint for outlined ones.
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import com.rd.draw.data.Indicator;

public class BasicDrawer extends BaseDrawer {
    public final Paint strokePaint;

    public BasicDrawer(Paint paint, Indicator indicator) {
        super(paint, indicator);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }
}
