package analytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

/**
 * Holds one CrashlyticsCore. The final field is set only by the constructor.
 */
public final class ConfigHolder {
	public final CrashlyticsCore settings;

	public ConfigHolder(final CrashlyticsCore settings) {
		this.settings = settings;
	}
}
