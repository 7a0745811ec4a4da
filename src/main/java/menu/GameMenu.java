package menu;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The game menu of GameCardAdapter: each item is a tile (icon and name resources) and the screen
 * it opens.
 */
public final class GameMenu {
    private GameMenu() {
    }

    public static final class Item<T extends AppCompatActivity> {
        public final int icon;
        public final int name;
        public final Class<T> targetClass;

        public Item(int icon, int name, Class<T> targetClass) {
            this.icon = icon;
            this.name = name;
            this.targetClass = targetClass;
        }
    }
}
