package ke;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleRecyclerFooterBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView footerText;

    /**
     * titleText and footerText are both TextView, so passing them in reverse still compiles. Keep
     * the title first.
     */
    public TitleRecyclerFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull TextView footerText) {
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

}
