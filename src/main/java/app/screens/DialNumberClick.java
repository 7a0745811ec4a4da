package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import ke.FragmentHomeBinding;
import app.dialogs.ErrorDialogs;
import app.util.NoOpAction;

import base.UnitValue;

import functions.Callback1;

import good.time.game.R;

import runtime.ArityLambda;
import runtime.NullChecks;

/**
 * Opens the dialer prefilled with the callus text. ACTION_DIAL does not place the call itself.
 */
public final class DialNumberClick extends ArityLambda implements Callback1 {
	public final HomeFragment fragment;

	public DialNumberClick(final HomeFragment homeFragment) {
		super(1);
		fragment = homeFragment;
	}

	@Override
	public final Object invoke(Object var) {
		NullChecks.checkParameter((View) var, "it");
		HomeFragment fragment = this.fragment;
		FragmentHomeBinding binding = fragment.binding;
		TextView callus;
		CharSequence text;
		if (binding != null && (callus = binding.callus) != null) {
			text = callus.getText();
		} else {
			text = null;
		}
		// String.valueOf turns a missing binding or view into "null", which gives "tel:null".
		String phoneNumber = String.valueOf(text);
		Context context = good.time.game.R();
		try {
			Intent intent = new Intent("android.intent.action.DIAL");
			intent.setData(Uri.parse("tel:" + phoneNumber));
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			ErrorDialogs.INSTANCE.showErrorDialog(context, context.getString(R.string.no_sim_card), NoOpAction.instance);
		}

		return UnitValue.INSTANCE;
	}
}
