/*
 * Keeps the add-funds button label in step with the amount field. An empty field shows the
 * add_cash string, and any other text shows "ADD ₹ " followed by the entered text.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import ke.AddFundBinding;

import good.time.game.R;

public final class AddCashTextWatcher implements TextWatcher {
	public final AddFundFragment fragment;

	public AddCashTextWatcher(final AddFundFragment addFundFragment) {
		fragment = addFundFragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		AddFundFragment fragment = this.fragment;
		boolean isEmpty;
		TextView button;
		// Only a non-null, zero-length Editable restores the default label.
		if (isEmpty = editable != null && editable.length() == 0) {
			AddFundBinding binding = fragment.binding;
			// A null binding or button leaves the label unchanged.
			if (binding != null) {
				button = binding.sendRequest;
			} else {
				button = null;
			}

			if (button != null) {
				button.setText((CharSequence) (fragment.getString(R.string.add_cash)));
			}
		} else {
			AddFundBinding binding = fragment.binding;
			if (binding != null) {
				button = binding.sendRequest;
			} else {
				button = null;
			}

			if (button != null) {
				// For example, typing 500 sets the label to "ADD ₹ 500". The text is not parsed or
				// validated.
				button.setText("ADD \u20b9 " + editable);
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	}
}
