// Stand-in for com.rd.animation.controller.ValueController (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves):
// only the listener type that receives animated values.
package com.rd.animation.controller;

import com.rd.animation.data.Value;

public class ValueController {

    public interface UpdateListener {
        /** Called on each animation frame with the current values, or null when nothing animates. */
        void onValueUpdated(Value value);
    }
}
