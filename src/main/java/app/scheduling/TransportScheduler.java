/*
 * Dispatches by queuing an EventSchedulingTask on the executor and returning at once. The task
 * later reads backends, eventStore, workScheduler and guard from here, and failures reach the
 * caller only through the callback.
 */
package app.scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import s7.a_2;

import u3.h_2;
import u3.k_2;

import y3.o_2;

public class TransportScheduler implements Dispatcher {
    public final Executor executor;
    public final v3.e_2 backends;
    public final o_2 workScheduler;
    public final z3.c_2 eventStore;
    public final a4.b_2 guard;
    /**
     * Shared by the tasks for their warnings; named after k_2's class.
     */
    public static final Logger logger = Logger.getLogger(k_2.class.getName());

    public TransportScheduler(Executor executor, v3.e_2 backends, o_2 workScheduler, z3.c_2 eventStore, a4.b_2 guard) {
        this.executor = executor;
        this.backends = backends;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public void dispatch(h_2 context, u3.e_2 event, a_2 callback) {
        this.executor.execute(new EventSchedulingTask(this, context, callback, event));
    }
}
