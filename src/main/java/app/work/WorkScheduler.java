package app.work;

import androidx.work.impl.Scheduler;

/**
 * The scheduler a delayed work tracker hands its work specs to: WorkManager's Scheduler.
 */
public interface WorkScheduler extends Scheduler {
}
