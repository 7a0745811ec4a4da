package app.screens;

import base.UnitValue;

import functions.Callback0;

import runtime.ArityLambda;

/**
 * Stateless no-op callback, so the single shared instance is reused.
 */
public final class NoOpFailureAction extends ArityLambda implements Callback0 {
	public static final NoOpFailureAction instance = new NoOpFailureAction();

	public NoOpFailureAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return UnitValue.INSTANCE;
	}
}
