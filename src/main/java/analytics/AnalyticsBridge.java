/*
 * Holds the current crumb source, a list of pending listeners and the current event logger. It
 * starts with a DisabledCrumbSource and an n_2 logger, then registers a ConnectorReadyHandler for
 * when the deferred analytics connector is available.
 */
package analytics;

import androidx.appcompat.widget.n_2;

import callbacks.ConnectorReadyHandler;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.inject.Deferred;

import crumbs.CrumbSource;
import crumbs.DisabledCrumbSource;

import events.EventLogger;

import java.util.ArrayList;

public final class AnalyticsBridge {
	/**
	 * FutureCanceller.subscribe reads this under a lock on the bridge.
	 */
	public volatile CrumbSource listener;
	/**
	 * FutureCanceller.subscribe adds handlers here while the listener is still the disabled
	 * source.
	 */
	public final ArrayList pendingListeners;
	public volatile EventLogger handler;

	public AnalyticsBridge(final Deferred<AnalyticsConnector> deferred) {
		final DisabledCrumbSource disabledSource = new DisabledCrumbSource();
		final n_2 unavailableLogger = new n_2();
		this.listener = disabledSource;
		this.pendingListeners = new ArrayList<>();
		this.handler = unavailableLogger;

		// Registered only after all fields are set, since the handler may run as soon as the
		// connector is available.
		deferred.whenAvailable(new ConnectorReadyHandler(this));

	}
}
