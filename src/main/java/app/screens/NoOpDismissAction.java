/*
 * Stateless action that only returns Unit. WithdrawCallback uses its shared instance for the
 * generic withdraw_failed dialog on unmatched error codes.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpDismissAction extends Lambda implements Function0 {
	public static final NoOpDismissAction instance = new NoOpDismissAction();

	public NoOpDismissAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
