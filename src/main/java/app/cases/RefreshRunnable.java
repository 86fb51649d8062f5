package app.cases;

import app.processingtime.BackgroundTask;

/**
 * Posted by the processing-time tab when its last refresh is more than six hours old: shows the
 * spinner while the refresh runs, as BackgroundTask's kind 0 does on the first opening.
 */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        new BackgroundTask(target, 0).run();
    }
}
