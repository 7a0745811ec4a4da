// Stand-in for Crashlytics' BreadcrumbSource (firebase-crashlytics, which no registry serves),
// under the name the app's analytics bridge uses: a source that handlers subscribe to.
package crumbs;

public interface CrumbSource {
    void subscribe(CrumbHandler handler);
}
