package analytics;

import java.util.concurrent.ScheduledFuture;

import crumbs.CrumbHandler;
import crumbs.CrumbSource;
import crumbs.DisabledCrumbSource;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Shared callback: the wrapped object is either an AnalyticsBridge (handler registration)
// or a ScheduledFuture (cancelled once the task completes).
public final class FutureCanceller implements CrumbSource, OnCompleteListener {
	public final Object future;

	public FutureCanceller(final Object future) {
		this.future = future;
	}

	/**
	 * Valid only when the wrapped object is a ScheduledFuture. Passing false lets a run already in
	 * progress finish instead of interrupting it.
	 */
	@Override
	public final void onComplete(Task task) {
		((ScheduledFuture) future).cancel(false);
	}

	@Override
	public final void subscribe(CrumbHandler handler) {
		AnalyticsBridge bridge = (AnalyticsBridge) future;
		// Locking the bridge keeps the DisabledCrumbSource check and the subscribe call on the
		// same listener.
		synchronized (bridge) {
			if (bridge.listener instanceof DisabledCrumbSource) {
				bridge.pendingListeners.add(handler);
			}
			bridge.listener.subscribe(handler);
		}
	}
}
