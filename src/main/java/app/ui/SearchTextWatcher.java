/*
 * Swaps the panel's content view and third view as the watched text changes. Text that is empty
 * after trimming shows the content view and hides the third view; non-blank text does the
 * opposite, but only while the panel's fullySlid flag is false. When the flag is true, non-blank
 * text leaves both views as they are. Each swap sets visibility at once and runs a 100 ms linear
 * scale to 1 or 0 alongside.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class SearchTextWatcher implements TextWatcher {
    public final SlidingMenu panel;

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int before, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        final CharSequence text = editable.toString();
        final int length = text.length();
        // trim leading and trailing whitespace
        int startIndex = 0;
        int endIndex = length - 1;
        int startFound = 0;
        // Two phases share one loop: startFound 0 advances startIndex past leading whitespace,
        // startFound 1 moves endIndex back past trailing whitespace. For "  ab " this ends with
        // startIndex 2 and endIndex 3, giving "ab".
        while (startIndex <= endIndex) {
            final boolean match = text.charAt((startFound == 0) ? startIndex : endIndex) <= ' ';
            if (startFound == 0) {
                if (!match) {
                    startFound = 1;
                }
                else {
                    ++startIndex;
                }
            }
            else {
                if (!match) {
                    break;
                }
                --endIndex;
            }
        }
        // All-blank text leaves startIndex at length and endIndex + 1 at length; empty text skips
        // the loop with endIndex -1. Both give an empty subsequence and take this branch.
        if (text.subSequence(startIndex, endIndex + 1).toString().length() == 0) {
            final View thirdView = this.panel.thirdView;
            thirdView.setVisibility(View.GONE);
            final View thirdView2 = this.panel.thirdView;
            thirdView2.animate()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .setDuration(100)
                    .setInterpolator(new LinearInterpolator())
                    .start();
            final View contentView = this.panel.contentView;
            contentView.setVisibility(View.VISIBLE);
            final View contentView2 = this.panel.contentView;
            contentView2.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(100)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
        else if (!this.panel.fullySlid) {
            final View thirdView3 = this.panel.thirdView;
            thirdView3.setVisibility(View.VISIBLE);
            final View thirdView4 = this.panel.thirdView;
            thirdView4.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(100)
                    .setInterpolator(new LinearInterpolator())
                    .start();
            final View contentView3 = this.panel.contentView;
            contentView3.setVisibility(View.GONE);
            final View contentView4 = this.panel.contentView;
            contentView4.animate()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .setDuration(100)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
    }

    public SearchTextWatcher(final SlidingMenu SlidingMenu) {
        panel = SlidingMenu;
    }
}
