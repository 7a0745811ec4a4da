/*
 * Holds a shared list of game entries. Each entry ties a name resource id, an icon resource id, a
 * needBoth flag and a list of play types to the activity class that runs the game. GameData gives
 * value equality over all five fields, so entries compare and hash by content.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ud.GamePlayType;

public final class GameRegistry {
    public static final GameRegistry instance = new GameRegistry();

    /**
     * The list is static and mutable, so every caller shares this one list.
     */
    public static final ArrayList<GameData<? extends AppCompatActivity>> games = new ArrayList<>();

    public static final class GameData<T extends AppCompatActivity> {
        public final Class<T> activity;
        public final List<GamePlayType> gamePlayType;
        public final int icon;
        public final int name;
        public final boolean needBoth;

        @Override
        public final String toString() {
            return "GameData(name=" + this.name + ", icon=" + this.icon + ", needBoth=" + this.needBoth + ", gamePlayType=" + this.gamePlayType + ", activity=" + this.activity + ')';
        }

        @Override
        public final int hashCode() {
            // Fields are folded in with multiplier 31. For name 1, icon 2, needBoth true, an empty
            // list (hash 1) and a null activity, the result is ((33*31+1)*31+1)*31 = 984095.
            int i = ((this.name * 31) + this.icon) * 31;
            boolean z = this.needBoth;
            int hashCode = (((i + (z ? 1 : 0)) * 31) + this.gamePlayType.hashCode()) * 31;
            Class<T> cls = this.activity;
            return hashCode + (cls == null ? 0 : cls.hashCode());
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof GameData)) {
                    return false;
                }
                GameData gameData = (GameData) other;
                // areEqual treats two null activity classes as equal.
                if (this.name == gameData.name && this.icon == gameData.icon && this.needBoth == gameData.needBoth && Intrinsics.areEqual(this.gamePlayType, gameData.gamePlayType) && Intrinsics.areEqual(this.activity, gameData.activity)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        public GameData(int name, int icon, boolean needBoth, List<? extends GamePlayType> gamePlayType, Class<T> activity) {
            this.name = name;
            this.icon = icon;
            this.needBoth = needBoth;
            // The cast only retypes the caller's list, so later changes to that list show through
            // here.
            this.gamePlayType = (List<GamePlayType>) gamePlayType;
            this.activity = activity;
        }
    }
}
