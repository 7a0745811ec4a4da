/*
 * Wraps a single Controller reference that is set once at construction.
 */
package analytics;

import core.Controller;

public final class ConfigHolder {
	public final Controller settings;

	public ConfigHolder(final Controller settings) {
		this.settings = settings;
	}
}
