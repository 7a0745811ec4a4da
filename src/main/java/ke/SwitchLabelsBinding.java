package ke;

import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SwitchLabelsBinding {
    @NonNull
    public final Switch toggle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;

    /**
     * The three TextView parameters share a type, so callers must pass title, subtitle and status
     * in exactly this order.
     */
    public SwitchLabelsBinding(@NonNull Switch toggle,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull TextView statusText) {
        this.toggle = toggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

}
