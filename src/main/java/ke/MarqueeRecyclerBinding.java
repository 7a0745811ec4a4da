/*
 * Holds a MarqueeTextView, a TextView and a RecyclerView that the caller has already found, in
 * final fields set once by the constructor.
 */
package ke;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import good.time.game.componants.MarqueeTextView;

public final class MarqueeRecyclerBinding {
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the three views as passed; there is no lookup and no null check.
     */
    public MarqueeRecyclerBinding(@NonNull LinearLayout rootView,
                                  @NonNull MarqueeTextView marqueeText,
                                  @NonNull TextView labelText,
                                  @NonNull RecyclerView recyclerView) {
        this.marqueeText = marqueeText;
        this.labelText = labelText;
        this.recyclerView = recyclerView;
    }

}
