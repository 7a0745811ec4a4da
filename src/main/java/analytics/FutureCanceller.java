package analytics;

import java.util.concurrent.ScheduledFuture;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

// Shared callback: the wrapped object is either an AnalyticsBridge (handler registration)
// or a ScheduledFuture (cancelled once the task completes).
public final class FutureCanceller implements BreadcrumbSource, OnCompleteListener {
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
	public final void subscribe(BreadcrumbHandler handler) {
		AnalyticsBridge bridge = (AnalyticsBridge) future;
		// Locking the bridge keeps the DisabledBreadcrumbSource check and the subscribe call on the
		// same listener.
		synchronized (bridge) {
			if (bridge.listener instanceof DisabledBreadcrumbSource) {
				bridge.pendingListeners.add(handler);
			}
			bridge.listener.subscribe(handler);
		}
	}
}
