/*
 * Moves focus to the points field of a WithdrawFundFragment. WithdrawCallback uses it after an
 * INSUFFICIENT_BALANCE error.
 */
package app.screens;

import android.view.View;

import ke.FormFields;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestFocusAction extends Lambda implements Function0 {
	public final WithdrawFundFragment fragment;

	public RequestFocusAction(final WithdrawFundFragment withdrawFundFragment) {
		super(0);
		fragment = withdrawFundFragment;
	}

	@Override
	public final Object invoke() {
		WithdrawFundFragment fragment = this.fragment;
		FormFields binding = fragment.binding;
		// Nothing happens when the binding or field is null.
		if (binding != null) {
			View entry = binding.points;
			if (entry != null) {
				entry.requestFocus();
			}
		}

		return Unit.INSTANCE;
	}
}
