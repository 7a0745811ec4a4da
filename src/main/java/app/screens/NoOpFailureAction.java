/*
 * Stateless action that only returns Unit. WithdrawCallback uses its shared instance for the
 * withdraw_failed dialog shown from onError.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpFailureAction extends Lambda implements Function0 {
	public static final NoOpFailureAction instance = new NoOpFailureAction();

	public NoOpFailureAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
