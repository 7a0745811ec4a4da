package app.tasks;

import android.view.View;

import app.ui.SlidingMenu;

/**
 * Posted by SlidingMenu 1250 ms after a recording was slid into the dustbin, when the dustbin
 * animation is over. kind is the selector the caller passes.
 */
public final class DelayedRunnable implements Runnable {
    public final SlidingMenu panel;
    public final int kind;

    public DelayedRunnable(final SlidingMenu panel, final int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The record button takes touches again and the attachment and emoji buttons come back.
        panel.locked = false;
        panel.contentView.setEnabled(true);
        panel.menuButton.setVisibility(View.VISIBLE);
        panel.secondaryButton.setVisibility(View.VISIBLE);
    }
}
