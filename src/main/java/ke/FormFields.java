/*
 * Holds the views of the withdraw screen, each passed in and stored once, and getRoot returns
 * root. There is no inflate or bind here, so a caller must supply views it has already found.
 */
package ke;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_withdraw_fund: name, mobile, support number, amount, withdraw timings, balance and the send button. */
public final class FormFields implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView mobileNo;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView number;
    /**
     * The only EditText in this binding is points; number, time, timeTitle and the other text
     * fields are TextViews.
     */
    @NonNull
    public final EditText points;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timeTitle;
    @NonNull
    public final TextView balance;
    @NonNull
    public final AppCompatButton sendRequest;

    /**
     * Parameters follow the field order, so a positional call lines up with the declarations.
     */
    public FormFields(@NonNull FrameLayout root, @NonNull TextView mobileNo, @NonNull TextView name,
                      @NonNull TextView number, @NonNull EditText points, @NonNull TextView time,
                      @NonNull TextView timeTitle, @NonNull TextView balance,
                      @NonNull AppCompatButton sendRequest) {
        this.root = root;
        this.mobileNo = mobileNo;
        this.name = name;
        this.number = number;
        this.points = points;
        this.time = time;
        this.timeTitle = timeTitle;
        this.balance = balance;
        this.sendRequest = sendRequest;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout given to the constructor.
        return root;
    }
}
