// Stand-in for com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
// (firebase-crashlytics, which no registry serves): a source that handlers subscribe to.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void subscribe(BreadcrumbHandler handler);
}
