package bralatix;

import androidx.activity.l_2;

import lh.b_2;
import lh.y_2;

import tf.i_2;

import app.ui.SafeDialog;

/**
 * Simple implementation of [ApiCallbackBase] that ignores any response, but dismisses the current dialog.
 */
public abstract class DismissingCallback<Type> extends ApiCallbackBase<Type> {
	/**
	 * Both outcomes only dismiss the dialog held in l_2.a, if any; the response and the error are
	 * never read.
	 */
	@Override
	public final void a(b_2<Type> call, Throwable ex) {
		i_2.f(call, "call");
		i_2.f(ex, "ex");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
	}

	@Override
	public final void b(b_2<Type> call, y_2<Type> response) {
		i_2.f(call, "call");
		i_2.f(response, "response");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
	}
}
