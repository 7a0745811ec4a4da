/*
 * Empties the points field of a WithdrawFundFragment, then triggers back navigation on its
 * activity. WithdrawCallback gives it to the success dialog after a withdrawal.
 */
package app.screens;

import android.text.Editable;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import ke.FormFields;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClearAndCloseAction extends Lambda implements Function0 {
	public final WithdrawFundFragment fragment;

	public ClearAndCloseAction(final WithdrawFundFragment withdrawFundFragment) {
		super(0);
		fragment = withdrawFundFragment;
	}

	@Override
	public final Object invoke() {
		Editable text = null;
		WithdrawFundFragment fragment = this.fragment;
		FormFields binding = fragment.binding;
		if (binding != null) {
			EditText entry = binding.points;
			if (entry != null) {
				text = entry.getText();
			}
		}

		// Each step is skipped if the binding, field or text is null, so clearing never throws.
		if (text != null) {
			text.clear();
		}

		ComponentActivity activity;
		// Back navigation runs even if the field could not be cleared. It is skipped only when the
		// fragment has no activity.
		if ((activity = fragment.getActivity()) != null) {
			activity.onBackPressed();
		}

		return Unit.INSTANCE;
	}
}
