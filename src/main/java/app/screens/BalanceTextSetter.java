/*
 * Kotlin function object that writes the string it receives into the wallet balance view of an
 * AddFundFragment and returns Unit.
 */
package app.screens;

import android.widget.TextView;

import ke.AddFundBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceTextSetter extends Lambda implements Function1 {
	public final AddFundFragment fragment;

	public BalanceTextSetter(final AddFundFragment addFundFragment) {
		super(1);
		fragment = addFundFragment;
	}

	@Override
	public final Object invoke(Object s) {
		String it = (String) s;
		// Throws if invoked with null, so callers must pass a string.
		Intrinsics.checkNotNullParameter(it, "it");
		AddFundFragment fragment = this.fragment;
		AddFundBinding binding = fragment.binding;
		TextView balanceView;
		// With no binding or view, the string is discarded and nothing is shown.
		if (binding != null) {
			balanceView = binding.walletBalance;
		} else {
			balanceView = null;
		}

		if (balanceView != null) {
			balanceView.setText((CharSequence) it);
		}

		return Unit.INSTANCE;
	}
}
