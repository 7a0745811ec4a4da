package analytics;

import callbacks.ConnectorReadyHandler;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;

import java.util.ArrayList;

/**
 * Starts with a DisabledBreadcrumbSource and an unavailable logger. While the disabled source is in place,
 * FutureCanceller records each subscribed handler in pendingListeners.
 */
public final class AnalyticsBridge {
	public volatile BreadcrumbSource listener;
	public final ArrayList pendingListeners;
	public volatile AnalyticsEventLogger handler;

	public AnalyticsBridge(final Deferred<AnalyticsConnector> deferred) {
		final DisabledBreadcrumbSource disabledSource = new DisabledBreadcrumbSource();
		final UnavailableAnalyticsEventLogger unavailableLogger = new UnavailableAnalyticsEventLogger();
		this.listener = disabledSource;
		this.pendingListeners = new ArrayList<>();
		this.handler = unavailableLogger;

		deferred.whenAvailable(new ConnectorReadyHandler(this));

	}
}
