/*
 * Click handler that shares the home screen's support contact text through ShareHelper.shareText.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import ke.FragmentHomeBinding;
import me.ShareHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShareTextClickListener extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public ShareTextClickListener(HomeFragment frag) {
        super(1);
        this.fragment = frag;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        FragmentHomeBinding fhb = this.fragment.binding;
        // A missing binding or view makes String.valueOf produce the text "null", which is then
        // shared as is.
        TextView textView = fhb != null ? fhb.homeContact2 : null;
        String support = String.valueOf(
            textView != null ? textView.getText() : null
        );

        // requireContext throws if the fragment is no longer attached.
        ShareHelper.shareText(support, this.fragment.requireContext());
        return Unit.INSTANCE;
    }
}
