/*
 * Builds a new TransportScheduler on each get() from five providers, queried in constructor order.
 */
package app.scheduling;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import y3.o_2;

public final class TransportSchedulerFactory implements Provider {
    /**
     * These fields are typed Object and cast on use, so a provider of the wrong kind fails with
     * ClassCastException only when get() runs, not at construction.
     */
    public final Object executorProvider;
    public final Object registryProvider;
    public final Object workSchedulerProvider;
    public final Object eventStoreProvider;
    public final Object guardProvider;

    public TransportSchedulerFactory(Object executorProvider, Object registryProvider, Object workSchedulerProvider,
            Object eventStoreProvider, Object guardProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public Object get() {
        // Every provider's get() is called each time, so whether schedulers share parts depends on
        // those providers.
        Executor executor = ((Executor) ((Provider) this.executorProvider).get());
        v3.e_2 backendRegistry = ((v3.e_2) ((Provider) this.registryProvider).get());
        o_2 workScheduler    = ((o_2) ((Provider) this.workSchedulerProvider).get());
        z3.c_2 eventStore = ((z3.c_2) ((Provider) this.eventStoreProvider).get());
        a4.b_2 guard = ((a4.b_2) ((Provider) this.guardProvider).get());
        return new TransportScheduler(executor, backendRegistry, workScheduler, eventStore, guard);
    }
}
