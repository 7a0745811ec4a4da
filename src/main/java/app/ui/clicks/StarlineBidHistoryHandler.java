package app.ui.clicks;

import api.ApiError;
import bralatix.UnknownHostContextCallback;
import good.time.game.activities.history.StarlineBidHistoryActivity;

import java.util.List;

public final class StarlineBidHistoryHandler extends UnknownHostContextCallback {
    public final StarlineBidHistoryActivity activity;

    public StarlineBidHistoryHandler(StarlineBidHistoryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onError(ApiError error) {
    }

    @Override
    public final void onSuccess(lh.y_2 response) {
        tf.i_2.f(response, "response");
        // The body becomes the game list directly. A null body sets games to null, and no view is
        // refreshed.
        this.activity.games = (List) response.b;
    }

}
