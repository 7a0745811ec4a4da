/*
 * Keeps a single line of text scrolling endlessly when it is too long to fit. Each constructor
 * runs init after the superclass is built, so the marquee settings apply whether the view is made
 * in code or inflated from a layout.
 */
package good.time.game.componants;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line title that scrolls (marquee) when it is longer than the view. */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop for ever rather than stop after a few
        // passes.
        setMarqueeRepeatLimit(-1);
        // A marquee only runs while the view is selected, so selecting it here starts the scroll
        // without the view needing focus.
        setSelected(true);
    }
}
