// Stand-in for androidx.databinding:viewbinding (no registry serves it): the interface generated
// bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
