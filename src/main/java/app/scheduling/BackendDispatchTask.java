package app.scheduling;

import u3.h_2;

/**
 * Unit of work run by the scheduler's guard. It passes the already transformed event to eventStore,
 * then to workScheduler, both with the same context.
 */
public final class BackendDispatchTask implements a4.b_2.a_2 {

    public final TransportScheduler scheduler;
    public final h_2 transportContext;
    public final u3.e_2 event;

    @Override
    public final Object b() {
        scheduler.eventStore.y(transportContext, event);
        scheduler.workScheduler.b(transportContext, 1);
        return null;
    }

    public BackendDispatchTask(TransportScheduler scheduler, h_2 transportContext, u3.e_2 event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }
}
