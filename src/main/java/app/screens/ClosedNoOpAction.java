package app.screens;

import base.UnitValue;

import functions.Callback0;

import runtime.ArityLambda;

/**
 * No-op action for the closed-for-today dialog, shared as one stateless instance.
 */
public final class ClosedNoOpAction extends ArityLambda implements Callback0 {
	public static final ClosedNoOpAction instance = new ClosedNoOpAction();

	public ClosedNoOpAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return UnitValue.INSTANCE;
	}
}
