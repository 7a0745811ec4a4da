/*
 * Network callback for JackpotBidHistoryActivity that passes a successful response body, cast to a
 * raw List, to setProviders, while onError has no body.
 */
package app.ui.clicks;

import errors.ApiError;
import bralatix.UnknownHostContextCallback;
import good.time.game.activities.history.JackpotBidHistoryActivity;

import java.util.List;

public final class JackpotBidHistoryHandler extends UnknownHostContextCallback {
    public final JackpotBidHistoryActivity activity;

    public JackpotBidHistoryHandler(JackpotBidHistoryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // With no null check on the body, a null body reaches setProviders as null.
        this.activity.setProviders((List) response.body());
    }

    @Override
    public final void onError(ApiError error) {
    }
}
