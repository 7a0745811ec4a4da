/*
 * Network callback for StarlineBidHistoryActivity that passes a successful response body, cast to
 * a raw List, to setGames, while onError has no body.
 */
package app.ui.clicks;

import errors.ApiError;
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
    public final void onSuccess(retrofit2.Response response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // No null check is made, so a null body reaches setGames as null.
        this.activity.setGames((List) response.body());
    }

}
