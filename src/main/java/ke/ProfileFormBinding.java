package ke;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import good.time.game.componants.MarqueeTextView;

/**
 * Final references to every view of the profile form, from the header texts through the inputs and
 * check boxes to the footer marquee.
 */
public final class ProfileFormBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container;
    /**
     * One of three CheckBox fields. checkBox, optionCheckBox and agreeCheckBox differ only by name
     * and by constructor position.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final CheckBox optionCheckBox;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final MarqueeTextView footerMarquee;
    @NonNull
    public final TextView footerText;

    /**
     * Eighteen views are passed by position. Runs of one type, such as the header TextViews, the
     * two panels and the three EditTexts, still compile if swapped. Keep the argument order in
     * step with the fields.
     */
    public ProfileFormBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout container,
            @NonNull CheckBox checkBox,
            @NonNull MarqueeTextView marqueeText,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull TextView labelText,
            @NonNull EditText nameInput,
            @NonNull EditText emailInput,
            @NonNull EditText phoneInput,
            @NonNull RecyclerView recyclerView,
            @NonNull EditText noteInput,
            @NonNull CheckBox optionCheckBox,
            @NonNull AppCompatButton button,
            @NonNull CheckBox agreeCheckBox,
            @NonNull MarqueeTextView footerMarquee,
            @NonNull TextView footerText
    ) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.checkBox = checkBox;
        this.marqueeText = marqueeText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelText = labelText;
        // nameInput, emailInput and phoneInput are all EditText. A mix-up here would only show as
        // wrong data at runtime.
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.recyclerView = recyclerView;
        this.noteInput = noteInput;
        this.optionCheckBox = optionCheckBox;
        this.button = button;
        this.agreeCheckBox = agreeCheckBox;
        this.footerMarquee = footerMarquee;
        this.footerText = footerText;
    }

}
