/*
 * Holds the scheduler, an e41 instance and a string-keyed map of runnables that starts empty;
 * DelayedWorkRunnable reads scheduler and TAG when it hands a work spec on.
 */
package app.work;

import g5.e41;

import java.util.HashMap;
import java.util.Map;

import androidx.work.Logger;

public class DelayedWorkTracker {

    public final WorkScheduler scheduler;

    public final e41 clock;
    public final Map<String, Runnable> runnables;
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public DelayedWorkTracker(WorkScheduler scheduler, e41 clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        runnables = new HashMap<>();
    }
}
