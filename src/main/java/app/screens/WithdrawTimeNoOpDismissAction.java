/*
 * Stateless action that only returns Unit. WithdrawTimeCallback uses its shared instance when the
 * withdraw-time request fails.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WithdrawTimeNoOpDismissAction extends Lambda implements Function0 {
	public static final WithdrawTimeNoOpDismissAction instance = new WithdrawTimeNoOpDismissAction();

	public WithdrawTimeNoOpDismissAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
