package app.work;

import c2.p;

import t1.i;

/**
 * Hands a delayed work spec over to the scheduler when it runs.
 */
public class DelayedWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final p workSpec;

    public DelayedWorkRunnable(DelayedWorkTracker tracker, p workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }


    @Override
    public void run() {
       i.c().a(DelayedWorkTracker.TAG,
                String.format("Scheduling work %s", workSpec.a));
        // Logs the spec's id under the tracker's tag first, so each hand-off to the scheduler
        // leaves a trace.
        tracker.scheduler.schedule(workSpec);
    }
}
