package resources;

import good.time.game.R;

// Layout resource ids.
public final class LayoutResources {
    /**
     * Holds only ids, so it is never instantiated.
     */
    private LayoutResources() {}

    /**
     * The TorviNix payment screen. Its numeric id is not kept anywhere, so it is the generated one.
     */
    public static final int activity_switch_pay = R.layout.activity_switch_pay;
}
