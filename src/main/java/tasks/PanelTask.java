package tasks;

import java.util.Date;

import app.ui.SlidingMenu;

/**
 * Recording-timer tick of the voice-record bar, posted to the main thread once a second by
 * DelayedPostTask. kind is the selector the caller passes.
 */
public final class PanelTask implements Runnable {
    public final SlidingMenu panel;
    public final int kind;

    public PanelTask(final SlidingMenu panel, final int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // 75 elapsed seconds show as "1:15" (dateFormat is set to UTC when the timer starts).
        panel.pulseView.setText(panel.dateFormat.format(new Date(panel.elapsedSeconds * 1000L)));
        panel.elapsedSeconds++;
    }
}
