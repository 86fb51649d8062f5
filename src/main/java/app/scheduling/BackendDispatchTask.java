package app.scheduling;

import u3.h_2;

/**
 * Unit of work run by the scheduler's guard. It passes the already transformed event to clock,
 * then to eventStore, both with the same context.
 */
public final class BackendDispatchTask implements a4.b_2.a_2 {

    public final TransportScheduler scheduler;
    public final h_2 transportContext;
    public final u3.e_2 event;

    @Override
    public final Object b() {
        TransportScheduler schedularInstance = this.scheduler;
        h_2 contextInstance = this.transportContext;
        u3.e_2 eventInstance = this.event;
        schedularInstance.clock.y(contextInstance, eventInstance);
        schedularInstance.eventStore.b(contextInstance, 1);
        return null;
    }

    public BackendDispatchTask(TransportScheduler scheduler, h_2 transportContext, u3.e_2 event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }
}
