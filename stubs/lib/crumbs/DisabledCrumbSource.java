// Stand-in for Crashlytics' DisabledBreadcrumbSource (firebase-crashlytics, which no registry
// serves), under the name the app's analytics bridge uses: a source that never sends breadcrumbs.
package crumbs;

public class DisabledCrumbSource implements CrumbSource {
    @Override
    public void subscribe(CrumbHandler handler) {
        // Nothing is ever sent, so the handler is not kept; the bridge keeps it in pendingListeners.
    }
}
