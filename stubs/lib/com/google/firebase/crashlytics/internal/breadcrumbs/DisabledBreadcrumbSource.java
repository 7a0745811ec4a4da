// Stand-in for com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
// (firebase-crashlytics, which no registry serves): a source that never sends breadcrumbs, so
// subscribing does nothing.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void subscribe(BreadcrumbHandler handler) {
    }
}
