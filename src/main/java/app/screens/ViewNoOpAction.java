/*
 * Stateless one-argument action. It checks that its view argument is non-null, then returns Unit
 * and does nothing else.
 */
package app.screens;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewNoOpAction extends Lambda implements Function1 {
	public static final ViewNoOpAction instance = new ViewNoOpAction();

	public ViewNoOpAction() {
		super(1);
	}

	@Override
	public final Object invoke(Object var) {
		// A null argument throws here.
		Intrinsics.checkNotNullParameter((View) var, "it");
		return Unit.INSTANCE;
	}
}
