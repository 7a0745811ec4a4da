/*
 * Stateless action that only returns Unit. Its shared instance is the OK-button action of the
 * withdraw-time dialog in WithdrawTimeCallback.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConfirmNoOpAction extends Lambda implements Function0 {
	public static final ConfirmNoOpAction instance = new ConfirmNoOpAction();

	public ConfirmNoOpAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
