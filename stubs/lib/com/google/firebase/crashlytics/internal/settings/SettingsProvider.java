// Stand-in for com.google.firebase.crashlytics.internal.settings.SettingsProvider
// (firebase-crashlytics, which no registry serves): the settings handed to background
// initialisation. The app calls none of its methods.
package com.google.firebase.crashlytics.internal.settings;

public interface SettingsProvider {
}
