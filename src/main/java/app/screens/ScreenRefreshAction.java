package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action executed on {@link BankDetailsFragment} that saves bank details.
 *
 * <p>This action delegates to {@link BankDetailsFragment#saveBankDetails()}.</p>
 */
public final class ScreenRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Screen controller instance.
     */
    public final BankDetailsFragment screen;

    /**
     * Only holds the screen; nothing is saved until invoke runs.
     */
    public ScreenRefreshAction(final BankDetailsFragment screen) {
        super(0);
        this.screen = screen;
    }

    /**
     * Executes the action by saving bank details.
     *
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public Unit invoke() {
        // Despite the class name, invoking this saves the details. ConditionalRetryAction uses it
        // as the step after a bank fetch.
        screen.saveBankDetails();
        return Unit.INSTANCE;
    }
}
