package ke;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import good.time.game.componants.MarqueeTextView;

/**
 * Has the same fields as MarqueeFormBinding, plus a searchInput auto-complete field between
 * container and the first marquee.
 */
public final class AutoCompleteMarqueeBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AutoCompleteTextView searchInput;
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
     * Thirteen views are passed by position. titleText and subtitleText, leftPanel and rightPanel,
     * and marqueeText and footerMarquee are same-type pairs, so the argument order must match the
     * fields.
     */
    public AutoCompleteMarqueeBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView titleText,
                                      @NonNull TextView subtitleText,
                                      @NonNull LinearLayout container,
                                      @NonNull AutoCompleteTextView searchInput,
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
        // searchInput sits between container and marqueeText. A call written for
        // MarqueeFormBinding needs the extra argument inserted here.
        this.searchInput = searchInput;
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
