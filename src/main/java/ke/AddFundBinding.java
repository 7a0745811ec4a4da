/*
 * Holds the views of the add-fund screen as final fields that the constructor sets once, and
 * getRoot returns root as the binding's root. Nothing here looks views up, so whoever builds the
 * binding must pass in views already found in the inflated layout.
 */
package ke;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/** Views of fragment_add_fund: name, mobile, balance, the amount field, the send button and the confetti layer. */
public final class AddFundBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final KonfettiView celebration;
    @NonNull
    public final TextView mobileNo;
    @NonNull
    public final TextView name;
    /**
     * points is the only EditText in this binding; every other text field is a TextView.
     */
    @NonNull
    public final EditText points;
    @NonNull
    public final AppCompatButton sendRequest;
    @NonNull
    public final TextView walletBalance;

    /**
     * Parameters come in the same order as the fields are declared, so a positional call lines up
     * with the declarations.
     */
    public AddFundBinding(@NonNull FrameLayout root, @NonNull KonfettiView celebration,
                          @NonNull TextView mobileNo, @NonNull TextView name, @NonNull EditText points,
                          @NonNull AppCompatButton sendRequest, @NonNull TextView walletBalance) {
        this.root = root;
        this.celebration = celebration;
        this.mobileNo = mobileNo;
        this.name = name;
        this.points = points;
        this.sendRequest = sendRequest;
        this.walletBalance = walletBalance;
    }

    /**
     * Returns the FrameLayout passed to the constructor.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
