// Stands in for the transport runtime's WorkInitializer: the event store whose waiting contexts
// are scheduled again at start, and the scheduler that takes them.
package scheduling;

import eventstore.EventStore;
import transport.DeliveryContext;

public final class ContextScheduler {
  public final EventStore store;
  public final Scheduler scheduler;

  public ContextScheduler(EventStore store, Scheduler scheduler) {
    this.store = store;
    this.scheduler = scheduler;
  }

  /** Schedules delivery of a context's events, the attempt numbered. */
  public interface Scheduler {
    void schedule(DeliveryContext context, int attempt);
  }
}
