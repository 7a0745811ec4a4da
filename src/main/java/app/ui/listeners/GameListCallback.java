package app.ui.listeners;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import ui.list.GameRowAdapter;
import bralatix.UnknownHostContextCallback;
import databinding.ActivityGameDashboardBinding;
import app.dialogs.ErrorDialogs;
import errors.ApiError;
import good.time.game.activities.games.GameDashboardActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import selvotro.SelvoTro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Callback when game-list data is loaded from the server */
public final class GameListCallback extends UnknownHostContextCallback<List<SelvoTro>> {
    /** The game-dashboard Activity */
    public final GameDashboardActivity activity;

    /** Should we show hidden games in the list? */
    public final boolean showHidden;

    /** Constructor */
    public GameListCallback(GameDashboardActivity activity, boolean showHidden) {
        super(activity);
        this.activity = activity;
        this.showHidden = showHidden;
    }

    /**
     * Rebuilds the game list from the play types the server returned, then installs a new adapter.
     */
    @Override
    public void onSuccess(Response<List<SelvoTro>> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        // Cast the data to a list of SelvoTro objects
        List gameRates = (List) response.body();

        // Extract the list of GamePlayType objects from the SelvoTro objects; only games
        // whose play types are all in this list are shown
        ArrayList gamePlayTypes;
        // A null body leaves gamePlayTypes null and does not get past the next line. An empty list
        // is accepted and then lets through only games that need no play types.
        if (gameRates != null) {
            // Get the GamePlayType objects from the SelvoTro objects
            Iterable iterable = (Iterable) gameRates;
            ArrayList playTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Iterator iterator = iterable.iterator(); iterator.hasNext();) {
                playTypes.add(((SelvoTro) iterator.next()).getGamePlayType());
            }
            gamePlayTypes = playTypes;
        } else {
            gamePlayTypes = null;
        }
        Intrinsics.checkNotNull(gamePlayTypes);

        // Set the adapter for the game-list view, and pass it the list of games that we allow
        // (should be shown).
        ActivityGameDashboardBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView gameListView = (RecyclerView) binding.gameList;

        GameRegistry registry = GameRegistry.instance;
        boolean showHidden = this.showHidden;

        ArrayList unsorted = GameRegistry.games;
        Iterable unsortedGames = (Iterable) unsorted;
        // Filter out the games flagged with "needBoth", unless hidden games are to be shown.
        ArrayList visibleGames = new ArrayList();
        for (Object element : unsortedGames) {
            GameRegistry.GameData it = (GameRegistry.GameData) element;
            // If callback-user wants hidden games, then override "needBoth" field to false.
            boolean takeAll = it.needBoth && !showHidden;
            if (!takeAll) {
                visibleGames.add(element);
            }
        }
        // Keep only the games whose play types were all returned by the server.
        ArrayList allowedGames = new ArrayList();
        for (Object element : visibleGames) {
            GameRegistry.GameData gameData = (GameRegistry.GameData) element;
            // Every play type a game needs must be present. With server types [A, B], a game
            // needing [A] shows, one needing [A, C] does not, and one needing none always shows.
            boolean allAllowed = gamePlayTypes.containsAll(gameData.gamePlayType);
            if (allAllowed) {
                allowedGames.add(element);
            }
        }
        // Tapping a row starts that game's activity with resultDetails as an extra.
        GameRowAdapter adapter = new GameRowAdapter(allowedGames, activity, new Function1() {
            @Override
            public Object invoke(Object obj) {
                Class gameActivity = (Class) obj;
                Intrinsics.checkNotNullParameter(gameActivity, "it");
                // 'gameActivity' is the activity to launch for the game that was clicked on
                GameDashboardActivity gameDashboardActivity = activity;
                Intent intent = new Intent(gameDashboardActivity, gameActivity).putExtra("resultDetails", activity.resultDetails);
                gameDashboardActivity.startActivity(intent);
                // This must follow startActivity to apply to that transition.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return Unit.INSTANCE;
            }
        });
        gameListView.setAdapter(adapter);

        // FIXME: is the next call really necessary?
        ActivityGameDashboardBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This reads back the adapter set just above, so it is non-null here.
        RecyclerView.Adapter adapter2 = ((RecyclerView) binding2.gameList).getAdapter();
        Intrinsics.checkNotNull(adapter2);
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onError(ApiError error) {
        // On failure the list keeps what it showed before, and the dialog's OK action does
        // nothing.
        ErrorDialogs.INSTANCE.showErrorDialog(activity, null, () -> Unit.INSTANCE);
    }
}
