/*
 * Runs on the scheduler's executor. It finds the backend named by the context, lets it transform
 * the event, hands storage and scheduling to the guard, and reports success or failure through
 * callback.
 */
package app.scheduling;

import java.util.Objects;

import s7.a_2;

import u3.h_2;

import v3.l_2;

public final class EventSchedulingTask implements Runnable {

    public final TransportScheduler scheduler;
    public final h_2 context;
    public final a_2 callback;
    public final u3.e_2 event;

    @Override
    public final void run() {
        // This sits outside the try, so a null scheduler escapes run instead of reaching the
        // callback.
        Objects.requireNonNull(scheduler);
        try {
            l_2 backend = scheduler.backends.a(context.b());
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", context.b());
                TransportScheduler.logger.warning(message);
                IllegalArgumentException exception = new IllegalArgumentException(message);
                // Failure is reported through callback.a.a, and nothing is handed to the guard.
                callback.a.a(exception);
            } else {
                u3.e_2 decoratedEvent = backend.a(event);
                BackendDispatchTask task = new BackendDispatchTask(scheduler, context, decoratedEvent);
                scheduler.guard.a(task);
                // Success is reported only after guard.a returns without throwing; otherwise the
                // catch reports the exception.
                callback.a(null);
            }
        } catch (Exception ex) {
            TransportScheduler.logger.warning("Error scheduling event " + ex.getMessage());
            callback.a.a(ex);
        }
    }

    public EventSchedulingTask(TransportScheduler scheduler, h_2 context, a_2 callback, u3.e_2 event) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.event = event;
    }
}
