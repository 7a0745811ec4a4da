/*
 * A TimerTask whose run, on the timer's thread, posts a new PanelTask built with this panel and
 * the code 4 to the panel's handler, so that task runs on the handler's thread.
 */
package app.ui;

import android.os.Handler;

import tasks.PanelTask;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {
    public final SlidingMenu panel;

    @Override
    public final void run() {
        final Handler popupTimer = this.panel.handler;
        popupTimer.post(new PanelTask(this.panel, 4));
    }

    public DelayedPostTask(final SlidingMenu SlidingMenu) {
        super();
        panel = SlidingMenu;
    }

    public static final int IDLE = 0;
}
