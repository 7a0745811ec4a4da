package app.ui.clicks;

import api.ApiError;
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
    public final void onSuccess(lh.y_2 response) {
        tf.i_2.f(response, "response");
        // The body is stored directly; a null body sets bids to null, and no view is refreshed
        // here.
        this.activity.bids = (List) response.b;
    }

}
