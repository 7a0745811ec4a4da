/*
 * Stateless action that only returns Unit. WithdrawTimeCallback uses its shared instance with the
 * withdraw-closed error dialog.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClosedNoOpAction extends Lambda implements Function0 {
	public static final ClosedNoOpAction instance = new ClosedNoOpAction();

	public ClosedNoOpAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
