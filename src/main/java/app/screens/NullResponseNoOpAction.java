/*
 * Stateless action that only returns Unit. WithdrawTimeCallback uses its shared instance when the
 * withdraw-time reply has no body.
 */
package app.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NullResponseNoOpAction extends Lambda implements Function0 {
	public static final NullResponseNoOpAction instance = new NullResponseNoOpAction();

	public NullResponseNoOpAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
