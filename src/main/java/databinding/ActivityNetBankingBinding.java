/*
 * Holds the wallet balance text and the WebView of the net banking layout. inflate creates the
 * layout with no parent and binds it. bind returns an instance only when both views exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;

/** Views of activity_net_banking: the wallet balance and the gateway's payment page. */
public final class ActivityNetBankingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView paymentWalletBalance;
    @NonNull
    public final WebView paymentWebView;

    public ActivityNetBankingBinding(@NonNull LinearLayout root, @NonNull TextView paymentWalletBalance,
                                     @NonNull WebView paymentWebView) {
        this.root = root;
        this.paymentWalletBalance = paymentWalletBalance;
        this.paymentWebView = paymentWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityNetBankingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container; this class
        // offers no overload that attaches to a parent.
        return bind(inflater.inflate(R.layout.activity_net_banking, null, false));
    }

    @NonNull
    public static ActivityNetBankingBinding bind(@NonNull View rootView) {
        // id starts as the wallet balance id and moves to the web view id only after the balance
        // view is found, so the message names the first view that was not found.
        int id = R.id.paymentWalletBalance;
        TextView paymentWalletBalance = ViewBindings.findChildViewById(rootView, id);
        if (paymentWalletBalance != null) {
            id = R.id.paymentWebView;
            WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
            if (paymentWebView != null) {
                return new ActivityNetBankingBinding((LinearLayout) rootView, paymentWalletBalance, paymentWebView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
