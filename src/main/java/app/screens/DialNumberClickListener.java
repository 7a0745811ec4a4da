/*
 * Click handler that reads the support contact shown on the home screen and opens the phone dialer
 * with it as a tel: URI. If starting the dialer throws, it shows a no-SIM-card error dialog
 * instead.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.dialogs.ErrorDialogs;
import ke.FragmentHomeBinding;
import good.time.game.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DialNumberClickListener extends Lambda implements Function1 {

    public final HomeFragment fragment;

    public DialNumberClickListener(HomeFragment frag) {
        super(1);
        this.fragment = frag;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        FragmentHomeBinding fhb = this.fragment.binding;
        // With no binding or no text view, String.valueOf turns the null into the text "null", so
        // the dialer is asked for tel:null rather than failing here.
        TextView textView = fhb != null ? fhb.homeContact2 : null;
        String support = String.valueOf(
            textView != null ? textView.getText() : null
        );

        Context context = fragment.requireContext();
        // Any exception from starting the activity is caught, printed and reported through the
        // no-SIM-card dialog, for example when no installed app handles the dial action.
        try {
            Intent dial = new Intent("android.intent.action.DIAL");
            dial.setData(Uri.parse("tel:" + support));
            context.startActivity(dial);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorDialogs.INSTANCE.showErrorDialog(
                context,
                context.getString(R.string.no_sim_card),
                NoOpAction.INSTANCE
            );
        }
        return Unit.INSTANCE;
    }
}
