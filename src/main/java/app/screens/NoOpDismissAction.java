package app.screens;

import base.UnitValue;

import functions.Callback0;

import runtime.ArityLambda;

/**
 * Stateless no-op callback, so the single shared instance is reused.
 */
public final class NoOpDismissAction extends ArityLambda implements Callback0 {
	public static final NoOpDismissAction instance = new NoOpDismissAction();

	public NoOpDismissAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return UnitValue.INSTANCE;
	}
}
