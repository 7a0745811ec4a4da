package app.screens;

import android.view.View;

import base.UnitValue;

import functions.Callback1;

import runtime.ArityLambda;
import runtime.NullChecks;

/**
 * One-argument callback that only checks the View is non-null and returns UnitValue.
 */
public final class ViewNoOpAction extends ArityLambda implements Callback1 {
	public static final ViewNoOpAction instance = new ViewNoOpAction();

	public ViewNoOpAction() {
		super(1);
	}

	@Override
	public final Object invoke(Object var) {
		NullChecks.checkParameter((View) var, "it");
		return UnitValue.INSTANCE;
	}
}
