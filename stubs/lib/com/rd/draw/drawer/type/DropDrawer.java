// Stand-in for com.rd.draw.drawer.type.DropDrawer (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): only its construction, which
// is all the app uses.
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import com.rd.draw.data.Indicator;

public class DropDrawer extends BaseDrawer {

    public DropDrawer(Paint paint, Indicator indicator) {
        super(paint, indicator);
    }
}
