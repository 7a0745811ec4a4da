/*
 * Handles clicks for two targets chosen by kind: kind 0 passes a holder's bound full-sangam bid to
 * its callback, and any other kind runs a bank-details fragment action. For that fragment, when no
 * bank details are stored yet, the IFSC field is looked up asynchronously; otherwise the details
 * are saved.
 */
package app.bid;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.api.IfscApi;

import app.screens.BankDetailsFragment;
import app.screens.ConditionalRetryAction;
import app.screens.PrimaryRefreshCallback;

import bid.FullSangamBidRequest;

import ke.FragmentBankDetailsBinding;

import retrofit2.Call;

import ifsc.BankAccountDetails;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                BidAdapter.BidViewHolder holder = (BidAdapter.BidViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                FullSangamBidRequest.FullSangamBid receiver = holder.bid;
                // No bid is bound before the first bind, so such a click is ignored.
                if (receiver != null) {
                    holder.onClick.invoke(receiver);
                    return;
                }
                return;

            default:
                BankDetailsFragment fragment = (BankDetailsFragment) target;
                int zero = BankDetailsFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.hasBankDetails) {
                    ConditionalRetryAction onDataReceived = new ConditionalRetryAction(fragment);
                    IfscApi ifscApi = fragment.bankService;
                    FragmentBankDetailsBinding binding = fragment.binding;
                    EditText edittext;
                    Editable text;
                    // A missing binding or field leaves text null, and String.valueOf then yields
                    // the string "null", which is what gets looked up after trimming.
                    if (binding != null && (edittext = binding.bankIfsc) != null) {
                        text = edittext.getText();
                    } else {
                        text = null;
                    }
                    // Surrounding whitespace is trimmed, so "  abc " is sent as "abc".
                    Call<BankAccountDetails> lookupIfsc = ifscApi.lookupIfsc(StringsKt.trim((CharSequence) String.valueOf(text)).toString());
                    Context context = fragment.getContext();

                    // enqueue returns at once; the result arrives later in the callback, which
                    // gets the fragment, the action built above and a context that is null if the
                    // fragment is detached.
                    lookupIfsc.enqueue(new PrimaryRefreshCallback(fragment, onDataReceived, context));
                    return;
                }
                fragment.saveBankDetails();
                return;

        }
    }
    public SearchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    public final int kind;
}
