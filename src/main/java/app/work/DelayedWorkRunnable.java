package app.work;

import androidx.work.impl.model.WorkSpec;

import androidx.work.Logger;

/**
 * Hands a delayed work spec over to the scheduler when it runs.
 */
public class DelayedWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public DelayedWorkRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }


    @Override
    public void run() {
       Logger.get().debug(DelayedWorkTracker.TAG,
                String.format("Scheduling work %s", workSpec.id));
        // Logs the spec's id under the tracker's tag first, so each hand-off to the scheduler
        // leaves a trace.
        tracker.scheduler.schedule(workSpec);
    }
}
