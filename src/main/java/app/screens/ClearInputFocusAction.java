/*
 * Moves focus back to the points field of a WithdrawFundFragment. WithdrawCallback uses it for the
 * ALREADY_WITHDRAW error dialog.
 */
package app.screens;

import android.view.View;

import ke.FormFields;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClearInputFocusAction extends Lambda implements Function0 {
	public final WithdrawFundFragment fragment;

	public ClearInputFocusAction(final WithdrawFundFragment withdrawFundFragment) {
		super(0);
		fragment = withdrawFundFragment;
	}

	@Override
	public final Object invoke() {
		WithdrawFundFragment fragment = this.fragment;
		FormFields binding = fragment.binding;
		// Does nothing when the binding or field is null.
		if (binding != null) {
			View entry = binding.points;
			if (entry != null) {
				entry.requestFocus();
			}
		}

		return Unit.INSTANCE;
	}
}
