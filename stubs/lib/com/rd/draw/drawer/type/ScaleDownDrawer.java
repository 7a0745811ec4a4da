// Stand-in for com.rd.draw.drawer.type.ScaleDownDrawer (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): only its construction, which
// is all the app uses.
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import com.rd.draw.data.Indicator;

public class ScaleDownDrawer extends BaseDrawer {

    public ScaleDownDrawer(Paint paint, Indicator indicator) {
        super(paint, indicator);
    }
}
