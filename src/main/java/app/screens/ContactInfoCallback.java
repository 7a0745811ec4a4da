/*
 * Shows the support contacts from the wallet-contact request on the home screen. On success the
 * contact layout is made visible, and the contact string decides what follows. With a comma, the
 * first two parts go into two text views and both dividers are shown. A blank string hides the
 * layout again. Any other string fills the first view and makes the second divider invisible. On
 * error the layout is hidden.
 */
package app.screens;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bralatix.UnknownHostContextCallback;
import errors.ApiError;
import app.notice.WalletContact;
import ke.FragmentHomeBinding;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Callback for loading contact information.
 *
 * Parses and displays up to two comma-separated contacts, hides contact layout on error.
 */
public final class ContactInfoCallback
    extends UnknownHostContextCallback<WalletContact> {

    /**
     * Controller instance.
     */
    public final HomeFragment controller;

    /**
     * Creates a new ContactInfoCallback instance.
     *
     * @param controller the controller instance
     * @param context    the application context
     */
    public ContactInfoCallback(
        @NonNull final HomeFragment controller,
        @NonNull final Context context
    ) {
        super(context);
        this.controller = controller;
    }

    @Override
    public void onError(@NonNull final ApiError error) {
        // A network or API failure only hides the whole contact block; no dialog is shown.
        final FragmentHomeBinding binding = controller.binding;
        final View contactLayout =
            binding != null ? binding.contactLayout : null;
        if (contactLayout != null) {
            contactLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(@NonNull final Response<WalletContact> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNull(response.body());
        final WalletContact wallet = response.body();
        final FragmentHomeBinding binding =
            controller.binding;
        final View contactLayout =
            binding != null ? binding.contactLayout : null;
        if (contactLayout != null) {
            // Made visible first so that both filled branches show it; the blank branch below
            // hides it again.
            contactLayout.setVisibility(View.VISIBLE);
        }
        // The false argument asks for a case-sensitive search, which makes no difference for a
        // comma.
        final boolean containsComma =
            StringsKt.contains(
                wallet.getContact(), ",", false);
        if (containsComma) {
            final String contact = wallet.getContact();
            final java.util.regex.Pattern p =
                java.util.regex.Pattern.compile(",");
            Intrinsics.checkNotNullExpressionValue(p, "compile(\",\")");
            // Kotlin's split with limit 0 keeps trailing empty parts, so a string with a comma
            // always gives at least two entries. For example, "111,222" gives ["111", "222"] and
            // "111," gives ["111", ""]. Any parts after the second are never shown.
            final List<String> contacts =
                StringsKt.split(contact, p, 0);
            final FragmentHomeBinding b2 = controller.binding;
            final TextView firstContactText =
                b2 != null ? b2.homeContact1 : null;
            if (firstContactText != null) {
                firstContactText.setText(contacts.get(0));
            }
            final FragmentHomeBinding b3 = controller.binding;
            final View firstDivider =
                b3 != null ? b3.firstDivider : null;
            if (firstDivider != null) {
                firstDivider.setVisibility(View.VISIBLE);
            }
            final FragmentHomeBinding b4 = controller.binding;
            final TextView secondContactText =
                b4 != null ? b4.homeContact2 : null;
            if (secondContactText != null) {
                // Index 1 exists because of the comma check above; the second view may end up
                // empty.
                secondContactText.setText(contacts.get(1));
            }
            final FragmentHomeBinding b5 = controller.binding;
            final View secondDivider =
                b5 != null ? b5.secondDivider : null;
            if (secondDivider != null) {
                secondDivider.setVisibility(View.VISIBLE);
            }
        } else if (StringsKt.isBlank(wallet.getContact())) {
            final FragmentHomeBinding bbb = controller.binding;
            final View contact2Layout =
                bbb != null ? bbb.contactLayout : null;
            if (contact2Layout != null) {
                contact2Layout.setVisibility(View.GONE);
            }
        } else {
            final FragmentHomeBinding b7 = controller.binding;
            final TextView firstContactText2 =
                b7 != null ? b7.homeContact1 : null;
            if (firstContactText2 != null) {
                // A single contact without a comma is shown whole in the first view.
                firstContactText2.setText(wallet.getContact());
            }
            final FragmentHomeBinding b8 = controller.binding;
            final View lastDivider2 =
                b8 != null ? b8.secondDivider : null;
            if (lastDivider2 != null) {
                // INVISIBLE rather than GONE hides the divider but keeps its space in the layout.
                // The first divider and the second contact view are left as they were.
                lastDivider2.setVisibility(View.INVISIBLE);
            }
        }
    }

}
