/*
 * Click handler that reads the homeContact1 text from a HomeFragment and opens the dialer with it.
 * If starting the dial activity throws, it shows the no_sim_card error dialog instead.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import ke.FragmentHomeBinding;
import app.dialogs.ErrorDialogs;


import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import good.time.game.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DialNumberClick extends Lambda implements Function1 {
	public final HomeFragment fragment;

	public DialNumberClick(final HomeFragment homeFragment) {
		super(1);
		fragment = homeFragment;
	}

	@Override
	public final Object invoke(Object var) {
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
		// If the binding or view is missing, this becomes "null", and the URI becomes "tel:null".
		String phoneNumber = String.valueOf(text);
		Context context = fragment.requireContext();
		try {
			// ACTION_DIAL only fills in the number; the user still places the call.
			Intent intent = new Intent("android.intent.action.DIAL");
			intent.setData(Uri.parse("tel:" + phoneNumber));
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			ErrorDialogs.INSTANCE.showErrorDialog(context, context.getString(R.string.no_sim_card), NoOpAction.INSTANCE);
		}

		return Unit.INSTANCE;
	}
}
