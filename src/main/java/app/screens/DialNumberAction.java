/*
 * Click handler that reads the phone number shown in the withdraw form, which
 * WithdrawTermsCallback fills in, and opens the dialer with it. When the dialer cannot be started,
 * an error dialog with the no-SIM message appears.
 */
package app.screens;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialogs.ErrorDialogs;
import ke.FormFields;
import good.time.game.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Action for dialing the shown number.
 *
 * Launches the dialer intent with the number from the form, shows an error dialog if that fails.
 */

public final class DialNumberAction extends Lambda<Unit>
    implements Function1<View, Unit> {

    /**
     * Controller instance.
     */
    public final WithdrawFundFragment controller;

    /**
     * Creates a new DialNumberAction instance.
     *
     * @param controller the controller instance
     */
    public DialNumberAction(
        @androidx.annotation.NonNull final WithdrawFundFragment controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    @androidx.annotation.NonNull
    public Unit invoke(@NonNull final View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final FormFields binding = controller.binding;
        final TextView numbers = binding != null ? binding.number : null;
        final String phone = String.valueOf(
            numbers != null ? numbers.getText() : null);
        // requireContext throws IllegalStateException when the fragment is not attached, and this
        // call sits outside the try block.
        final android.content.Context context = controller.requireContext();
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            final Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(android.net.Uri.parse("tel:" + phone));
            // Throws ActivityNotFoundException when no app handles the dial intent, for example on
            // a device without a phone app; the catch below handles that case.
            context.startActivity(intent);
        } catch (final Exception e) {
            e.printStackTrace();
            ErrorDialogs.INSTANCE
                .showErrorDialog(
                    context,
                    context.getString(R.string.no_sim_card),
                    NoOpAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
    }
