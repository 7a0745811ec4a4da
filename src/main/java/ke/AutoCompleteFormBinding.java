/*
 * Groups ten views of one form layout into final public fields so callers can reach them without
 * repeated id lookups: two TextViews, a LinearLayout, two AutoCompleteTextViews, an EditText, a
 * RecyclerView, an AppCompatButton, a MarqueeTextView and a footer TextView. The constructor is
 * the only way values get in, and because every field is final, an instance stays tied to the same
 * views for its whole life.
 */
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

public final class AutoCompleteFormBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AutoCompleteTextView searchInput;
    @NonNull
    public final EditText input;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AutoCompleteTextView suggestionInput;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final TextView footerText;

    public AutoCompleteFormBinding(@NonNull RelativeLayout rootView,
                                   @NonNull TextView titleText,
                                   @NonNull TextView subtitleText,
                                   @NonNull LinearLayout container,
                                   @NonNull AutoCompleteTextView searchInput,
                                   @NonNull EditText input,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull AutoCompleteTextView suggestionInput,
                                   @NonNull AppCompatButton button,
                                   @NonNull MarqueeTextView marqueeText,
                                   @NonNull TextView footerText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.searchInput = searchInput;
        this.input = input;
        this.recyclerView = recyclerView;
        this.suggestionInput = suggestionInput;
        this.button = button;
        this.marqueeText = marqueeText;
        this.footerText = footerText;
    }

}
