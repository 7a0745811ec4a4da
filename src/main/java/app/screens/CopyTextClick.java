/*
 * Click handler for a HomeFragment view. It copies the text shown in homeContact1 through
 * ShareHelper.copyText.
 */
package app.screens;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ke.FragmentHomeBinding;
import me.ShareHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CopyTextClick extends Lambda implements Function1 {
	public final HomeFragment fragment;

	public CopyTextClick(final HomeFragment homeFragment) {
		super(1);
		fragment = homeFragment;
	}

	@Override
	public final Object invoke(Object var) {
		// The clicked view must be non-null. It is not used otherwise.
		Intrinsics.checkNotNullParameter((View) var, "it");
		HomeFragment fragment = this.fragment;
		FragmentHomeBinding binding = fragment.binding;
		TextView callus;
		CharSequence text;
		if (binding != null && (callus = binding.homeContact1) != null) {
			text = callus.getText();
		} else {
			text = null;
		}
		// If the binding or view is missing, String.valueOf gives the text "null", and that text
		// is copied.
		String phoneNumber = String.valueOf(text);
		// requireContext throws if the fragment is not attached.
		Context context = fragment.requireContext();
		ShareHelper.copyText(phoneNumber, context);
		return Unit.INSTANCE;
	}
}
