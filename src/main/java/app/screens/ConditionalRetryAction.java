package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action executed on {@link BankDetailsFragment} to conditionally retry bank details fetching.
 *
 * <p>If the fragment does not have existing bank details, this action
 * triggers a refresh via {@link BankDetailsFragment#fetchBankFromIfsc(BankDetailsFragment, Function0)}.
 * Otherwise, no action is performed.</p>
 */
public final class ConditionalRetryAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Screen controller instance.
     */
    public final BankDetailsFragment screen;

    public ConditionalRetryAction(final BankDetailsFragment screen) {
        super(0);
        this.screen = screen;
    }

    /**
     * Executes the action if bank details are not available.
     *
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public Unit invoke() {
        final BankDetailsFragment screen = this.screen;
        // When the screen already has bank details, nothing runs, not even the save. Otherwise the
        // bank is fetched from the IFSC, and saving follows through ScreenRefreshAction.
        if (!screen.hasBankDetails) {
            BankDetailsFragment.fetchBankFromIfsc(screen, new ScreenRefreshAction(screen));
        }
        return Unit.INSTANCE;
    }
}
