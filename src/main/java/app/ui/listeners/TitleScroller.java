/*
 * Zero-argument function given to the Jodi success dialog; it passes the gameJodiTitle view from
 * the activity's binding to the activity's onBackPressed.
 */
package app.ui.listeners;

import databinding.ActivityJodiBinding;
import good.time.game.activities.games.JodiActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleScroller extends Lambda implements Function0 {
    public final JodiActivity activity;

    public TitleScroller(JodiActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        ActivityJodiBinding binding = activity.binding;
        // An unassigned binding ends the call with Kotlin's uninitialized property error before
        // onBackPressed is reached, so the dialog action must run after the activity has set it.
        if(binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        MarqueeTextView title = binding.gameJodiTitle;
        Intrinsics.checkNotNullExpressionValue(title, "binding.gameJodiTitle");
        activity.onBackPressed(title);
        return Unit.INSTANCE;
    }
}
