// Stand-in for Crashlytics' BreadcrumbHandler (firebase-crashlytics, which no registry serves),
// under the name the app's analytics bridge uses: the handler type a breadcrumb source takes; the
// app calls none of its methods.
package crumbs;

public interface CrumbHandler {
}
