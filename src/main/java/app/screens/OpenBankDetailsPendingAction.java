package app.screens;

import base.UnitValue;

import functions.Callback0;

import good.time.game.R;
import good.time.game.activities.MainActivity;

import runtime.ArityLambda;

/**
 * Opens a new BankDetailsFragment titled with bank_details. Nothing happens if d() is null. A host
 * other than MainActivity throws ClassCastException.
 */
public final class OpenBankDetailsPendingAction extends ArityLambda implements Callback0 {
	public final WithdrawFundFragment fragment;

	public OpenBankDetailsPendingAction(final WithdrawFundFragment withdrawFundFragment) {
		super(0);
		fragment = withdrawFundFragment;
	}

	@Override
	public final Object invoke() {
		WithdrawFundFragment fragment1 = this.fragment;
		BaseFragment fragment;
		(fragment = new BankDetailsFragment()).title = fragment1.o(R.string.bank_details);
		androidx.fragment.app.v_2 activity = fragment1.d();
		if (activity != null) {
			((MainActivity) activity).showFragment(fragment);
		}

		return UnitValue.INSTANCE;
	}
}
