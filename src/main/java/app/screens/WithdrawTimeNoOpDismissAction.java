package app.screens;

import base.UnitValue;

import functions.Callback0;

import runtime.ArityLambda;

/**
 * No-op callback for the network-error dialog in WithdrawTimeCallback. It is stateless and shared.
 */
public final class WithdrawTimeNoOpDismissAction extends ArityLambda implements Callback0 {
	public static final WithdrawTimeNoOpDismissAction instance = new WithdrawTimeNoOpDismissAction();

	public WithdrawTimeNoOpDismissAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return UnitValue.INSTANCE;
	}
}
