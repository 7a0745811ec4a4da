package ke;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import good.time.game.componants.MarqueeTextView;

/**
 * Final references for a form with header texts, two panels, one input, a list, a button and two
 * marquee text views.
 */
public final class MarqueeFormBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final EditText input;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final MarqueeTextView footerMarquee;
    @NonNull
    public final TextView footerText;

    /**
     * Twelve views are passed by position. The two marquee views, the two header TextViews and the
     * two panels each share a type, so a swap compiles and only shows on screen.
     */
    public MarqueeFormBinding(@NonNull RelativeLayout rootView,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitleText,
                              @NonNull LinearLayout container,
                              @NonNull MarqueeTextView marqueeText,
                              @NonNull LinearLayout leftPanel,
                              @NonNull LinearLayout rightPanel,
                              @NonNull TextView labelText,
                              @NonNull EditText input,
                              @NonNull RecyclerView recyclerView,
                              @NonNull AppCompatButton button,
                              @NonNull MarqueeTextView footerMarquee,
                              @NonNull TextView footerText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        // marqueeText sits near the top. footerMarquee, set later, is the second view of the same
        // type.
        this.marqueeText = marqueeText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelText = labelText;
        this.input = input;
        this.recyclerView = recyclerView;
        this.button = button;
        this.footerMarquee = footerMarquee;
        this.footerText = footerText;
    }


}
