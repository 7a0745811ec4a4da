/*
 * Network callback for BidHistoryActivity that hands a successful response body to the activity as
 * its list of bids, while onError has no body and changes nothing.
 */
package app.ui.clicks;

import errors.ApiError;
import bralatix.UnknownHostContextCallback;
import good.time.game.activities.history.BidHistoryActivity;

import java.util.List;

public final class BidHistoryHandler extends UnknownHostContextCallback {
    public final BidHistoryActivity activity;

    public BidHistoryHandler(BidHistoryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onError(ApiError error) {
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // The body is cast to a raw List with no null check, so a null body reaches setBids as
        // null.
        this.activity.setBids((List) response.body());
    }

}
