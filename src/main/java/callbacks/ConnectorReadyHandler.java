package callbacks;

import analytics.AnalyticsBridge;
import analytics.AnalyticsMessageListener;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Runs once the analytics connector is available: subscribes an AnalyticsMessageListener to it for
 * Crashlytics-origin ("clx") messages.
 */
public final class ConnectorReadyHandler implements Deferred.DeferredHandler<AnalyticsConnector> {
    public final AnalyticsBridge bridge;

    public ConnectorReadyHandler(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void handle(Provider<AnalyticsConnector> provider) {
        AnalyticsConnector connector = provider.get();
        connector.registerAnalyticsConnectorListener("clx", new AnalyticsMessageListener());
    }
}
