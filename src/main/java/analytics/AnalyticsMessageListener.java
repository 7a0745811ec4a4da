/*
 * Receives analytics connector messages and logs each one at verbose level. Messages that carry a
 * name are forwarded with their params bundle to one of two receivers, chosen by the origin key
 * inside that bundle.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import events.EventReceiver;

import java.util.Locale;

public final class AnalyticsMessageListener implements AnalyticsConnector.AnalyticsConnectorListener {
	public EventReceiver crashlyticsListener;
	public EventReceiver defaultListener;

	@Override
	public final void onMessageTriggered(int i, Bundle extras) {
		onMessage(i, extras);
	}

	public final void onMessage(int i, Bundle extras) {
		String s = "Analytics listener received message. ID: %d, Extras: %s";
		String formatted = String.format(Locale.US, s, Integer.valueOf(i), extras);
		// Level 2 is Log.VERBOSE, so the text is written only when verbose logging is enabled for
		// the tag.
		if (Log.isLoggable("FirebaseCrashlytics", 2)) {
			Log.v("FirebaseCrashlytics", formatted, null);
		}
		// Messages without a name are dropped.
		String name = extras.getString("name");
		if (name != null) {
			// A missing params bundle becomes an empty one, so a receiver always gets a bundle.
			if ((extras = extras.getBundle("params")) == null) {
				extras = new Bundle();
			}

			EventReceiver listener = null;

			// The origin is read from params, not the outer extras. "clx" picks
			// crashlyticsListener, and any other value or no value picks defaultListener.
			boolean fromCrashlytics = "clx".equals(extras.getString("_o"));
			if (fromCrashlytics) {
				listener = crashlyticsListener;
			} else {
				listener = defaultListener;
			}

			// If the chosen receiver is null, the event is dropped silently.
			if (listener != null) {
				listener.onEvent(name, extras);
			}
		}
	}
}
