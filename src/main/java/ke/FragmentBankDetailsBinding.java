/*
 * Holds the views of the bank details screen: EditTexts for entering details, TextViews whose
 * names end in V for showing them, rows, a status text and icon, and edit and save buttons. Four
 * of the five EditTexts have a V counterpart with the same stem; bankBranchName has none. The
 * constructor takes root and seventeen views. It finds the loading and content views itself, by id
 * under root.
 */
package ke;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import good.time.game.R;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_bank: the saved-details card (the *V views, status and edit button) and the add form (bankDetailsEdit). */
public final class FragmentBankDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final EditText bankAccountNo;
    @NonNull
    public final TextView bankAccountNoV;
    @NonNull
    public final EditText bankBankName;
    @NonNull
    public final TextView bankBankNameV;
    /**
     * bankBankNameView and bankBranchNameView are LinearLayout rows, separate from the
     * bankBankNameV TextView despite the similar name.
     */
    @NonNull
    public final LinearLayout bankBankNameView;
    @NonNull
    public final EditText bankBranchName;
    @NonNull
    public final LinearLayout bankBranchNameView;
    @NonNull
    public final LinearLayout bankDetailsEdit;
    @NonNull
    public final TextView bankDetailsStatus;
    @NonNull
    public final ImageView bankDetailsStatusIcon;
    /**
     * A CardView, unlike the other containers here, which are LinearLayouts.
     */
    @NonNull
    public final CardView bankDetailsV;
    @NonNull
    public final AppCompatButton bankEdit;
    @NonNull
    public final EditText bankHolderName;
    @NonNull
    public final TextView bankHolderNameV;
    @NonNull
    public final EditText bankIfsc;
    @NonNull
    public final TextView bankIfscV;
    @NonNull
    public final AppCompatButton bankSave;

    /** The loading indicator and the content it stands in for while the details load. */
    @NonNull
    public final View loadingView;
    @NonNull
    public final View contentView;
    /**
     * Parameters follow the field order, and most neighbours differ in type, EditText then
     * TextView, which helps catch a misplaced argument at compile time.
     */
    public FragmentBankDetailsBinding(@NonNull FrameLayout root, @NonNull EditText bankAccountNo,
                                      @NonNull TextView bankAccountNoV, @NonNull EditText bankBankName,
                                      @NonNull TextView bankBankNameV,
                                      @NonNull LinearLayout bankBankNameView,
                                      @NonNull EditText bankBranchName,
                                      @NonNull LinearLayout bankBranchNameView,
                                      @NonNull LinearLayout bankDetailsEdit,
                                      @NonNull TextView bankDetailsStatus,
                                      @NonNull ImageView bankDetailsStatusIcon,
                                      @NonNull CardView bankDetailsV, @NonNull AppCompatButton bankEdit,
                                      @NonNull EditText bankHolderName, @NonNull TextView bankHolderNameV,
                                      @NonNull EditText bankIfsc, @NonNull TextView bankIfscV,
                                      @NonNull AppCompatButton bankSave) {
        this.root = root;
        this.bankAccountNo = bankAccountNo;
        this.bankAccountNoV = bankAccountNoV;
        this.bankBankName = bankBankName;
        this.bankBankNameV = bankBankNameV;
        this.bankBankNameView = bankBankNameView;
        this.bankBranchName = bankBranchName;
        this.bankBranchNameView = bankBranchNameView;
        this.bankDetailsEdit = bankDetailsEdit;
        this.bankDetailsStatus = bankDetailsStatus;
        this.bankDetailsStatusIcon = bankDetailsStatusIcon;
        this.bankDetailsV = bankDetailsV;
        this.bankEdit = bankEdit;
        this.bankHolderName = bankHolderName;
        this.bankHolderNameV = bankHolderNameV;
        this.bankIfsc = bankIfsc;
        this.bankIfscV = bankIfscV;
        this.bankSave = bankSave;
        // These two are the only fields not passed in. findViewById searches root and its
        // descendants, so bankLoading and bankContent must sit inside the root that was given; the
        // lookup runs after root is stored.
        this.loadingView = root.findViewById(R.id.bankLoading);
        this.contentView = root.findViewById(R.id.bankContent);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
