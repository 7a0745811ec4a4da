package catalog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The game catalog of GameRowIdAdapter: each item is a tile (icon and name resources) and the
 * screen it opens.
 */
public final class GameCatalog {
    private GameCatalog() {
    }

    public static final class Item<T extends AppCompatActivity> {
        public final int icon;
        public final int name;
        public final Class<T> targetActivity;

        public Item(int icon, int name, Class<T> targetActivity) {
            this.icon = icon;
            this.name = name;
            this.targetActivity = targetActivity;
        }
    }
}
