package app.screens;

import android.content.Context;

import androidx.annotation.NonNull;

import ifsc.BankAccountDetails;
import bralatix.UnknownHostContextCallback;
import errors.ApiError;
import kotlin.Unit;
import retrofit2.Response;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles bank account details updates and invokes a post-refresh action.
 *
 * <p>This callback processes {@link BankAccountDetails} responses to update
 * the {@link BankDetailsFragment} with the latest bank information. In case of
 * an error, the screen is cleared and the provided post-refresh action is
 * invoked.</p>
 */
public final class PrimaryRefreshCallback extends UnknownHostContextCallback<BankAccountDetails>{

    /**
     * Screen controller instance.
     */
    public final BankDetailsFragment screen;

    /**
     * Action to execute after refresh.
     */
    public final Function0<Unit> onRefresh;

    /**
     * Creates a new PrimaryRefreshCallback instance.
     *
     * @param screen  the screen controller
     * @param onRefresh the action to execute after refresh
     * @param context  the application context
     */
    public PrimaryRefreshCallback(
        @NonNull final BankDetailsFragment screen,
        @NonNull final Function0<Unit> onRefresh,
        @NonNull final Context context
    ) {
        super(context);
        this.screen = screen;
        this.onRefresh = onRefresh;
    }

    /**
     * Handles API error.
     *
     * @param error the API error
     */
    @Override
    public final void onError(final ApiError error) {
        // Any failure clears the form first and then runs onRefresh, so the follow-up always sees
        // empty fields.
        BankDetailsFragment.clearFields(screen);
        onRefresh.invoke();
    }

    /**
     * Handles successful response.
     *
     * @param response the API response
     */
    @Override
    public final void onSuccess(
        @NonNull final Response<BankAccountDetails> response
    ) {
        Intrinsics.checkNotNullParameter(response, "response");
        final BankAccountDetails body = response.body();
        // An absent body changes nothing: the fields keep their old values and onRefresh is not
        // run, unlike on the error path.
        if (body != null) {
            BankDetailsFragment.showBankDetails(screen, body);
            // Runs only after the details are on screen.
            onRefresh.invoke();
        }
    }
}
