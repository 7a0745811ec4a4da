/*
 * Opens a new BankDetailsFragment, titled with the bank_details string, in the MainActivity that
 * hosts a WithdrawFundFragment. WithdrawCallback uses it for the BANK_PENDING error.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import good.time.game.R;
import good.time.game.activities.MainActivity;

import kotlin.jvm.internal.Lambda;

public final class OpenBankDetailsPendingAction extends Lambda implements Function0 {
	public final WithdrawFundFragment fragment;

	public OpenBankDetailsPendingAction(final WithdrawFundFragment withdrawFundFragment) {
		super(0);
		fragment = withdrawFundFragment;
	}

	@Override
	public final Object invoke() {
		WithdrawFundFragment fragment1 = this.fragment;
		BaseFragment fragment;
		(fragment = new BankDetailsFragment()).title = fragment1.getString(R.string.bank_details);
		androidx.fragment.app.FragmentActivity activity = fragment1.getActivity();
		// Skipped when the fragment has no activity. Otherwise the activity must be a
		// MainActivity, or the cast throws.
		if (activity != null) {
			((MainActivity) activity).showFragment(fragment);
		}

		return Unit.INSTANCE;
	}
}
