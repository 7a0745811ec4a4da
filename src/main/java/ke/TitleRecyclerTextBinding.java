package ke;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleRecyclerTextBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView footerText;

    /**
     * Same shape as TitleRecyclerFooterBinding. Title and footer are both TextView, so only their
     * position tells them apart.
     */
    public TitleRecyclerTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull TextView footerText) {
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }


}
