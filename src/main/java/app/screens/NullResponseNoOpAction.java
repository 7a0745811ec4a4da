package app.screens;

import base.UnitValue;

import functions.Callback0;

import runtime.ArityLambda;

/**
 * No-op action for the dialog shown when the response body is null.
 */
public final class NullResponseNoOpAction extends ArityLambda implements Callback0 {
	public static final NullResponseNoOpAction instance = new NullResponseNoOpAction();

	public NullResponseNoOpAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return UnitValue.INSTANCE;
	}
}
