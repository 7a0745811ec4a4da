package ke;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ContentMainBinding contentBinding;
    @NonNull
    public final SwitchLabelsBinding statusBinding;

    /**
     * Combines the drawer with two nested bindings. The nested bindings are passed in whole, so
     * they must be built first.
     */
    public DrawerBinding(@NonNull DrawerLayout drawerLayout,
                         @NonNull ContentMainBinding contentBinding,
                         @NonNull SwitchLabelsBinding statusBinding) {
        this.drawerLayout = drawerLayout;
        this.contentBinding = contentBinding;
        this.statusBinding = statusBinding;
    }

}
