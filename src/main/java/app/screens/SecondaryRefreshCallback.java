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
 * Secondary refresh callback for bank account details.
 *
 * <p>This callback manages the response for bank account details and
 * updates the associated UI. On error, fields are cleared and the refresh
 * action is invoked.</p>
 */
public final class SecondaryRefreshCallback extends UnknownHostContextCallback<BankAccountDetails>{

    /**
     * Screen controller instance.
     */
    public final BankDetailsFragment screen;

    /**
     * Action to execute after refresh.
     */
    public final Function0<Unit> onRefresh;

    /**
     * Creates a new SecondaryRefreshCallback instance.
     *
     * @param screen  the screen controller
     * @param onRefresh the action to execute after refresh
     * @param context  the application context
     */
    public SecondaryRefreshCallback(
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
        // On failure the fields are cleared before onRefresh runs, so the follow-up never sees
        // stale bank data.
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
        // With no body, neither the fields nor onRefresh are touched; the error path is the only
        // one that clears.
        if (body != null) {
            BankDetailsFragment.showBankDetails(screen, body);
            // Called only after showBankDetails has filled the screen.
            onRefresh.invoke();
        }
    }
}
