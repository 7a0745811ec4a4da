// Stand-in for Crashlytics' SettingsProvider (firebase-crashlytics, which no registry serves),
// under the name the app's init task uses: the settings handed to background initialisation; the
// app calls none of its methods.
package settings;

public interface SettingsProvider {
}
