package app.cases;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.processingtime.ProcessingTimeFragment;

/**
 * Posted by the processing-time tab when its last refresh is more than six hours old: shows the
 * spinner while the refresh runs.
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
        ProcessingTimeFragment fragment = (ProcessingTimeFragment) target;
        ((SwipeRefreshLayout) fragment.binding.swipeContainer).setRefreshing(true);
    }
}
