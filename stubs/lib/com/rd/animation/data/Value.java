// Stand-in for com.rd.animation.data.Value (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): marker type of the animated values.
package com.rd.animation.data;

public interface Value {
}
