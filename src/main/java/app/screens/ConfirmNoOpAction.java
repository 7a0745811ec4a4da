package app.screens;

import base.UnitValue;

import functions.Callback0;

import runtime.ArityLambda;

/**
 * No-op OK action for the withdraw-time dialog, shared as one instance.
 */
public final class ConfirmNoOpAction extends ArityLambda implements Callback0 {
	public static final ConfirmNoOpAction instance = new ConfirmNoOpAction();

	public ConfirmNoOpAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return UnitValue.INSTANCE;
	}
}
