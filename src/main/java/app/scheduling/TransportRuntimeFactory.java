/*
 * Serves two roles, depending on the constructor. Built with no arguments, it lazily creates and
 * caches two bz instances, each under its own lock, and prefers the application context. Built
 * with four providers, its lock and instance fields hold those providers instead, and get()
 * assembles a new y3.d_2 from the context, event store and config they supply.
 */
package app.scheduling;

import android.content.Context;

import g5.bz;
import g5.hs;
import g5.lq;
import g5.o70;
import g5.qq;
import g5.zm;

import javax.inject.Provider;

public final class TransportRuntimeFactory implements Provider {

    public final Object primaryLock;
    public final Object secondaryLock;
    public Object primaryInstance;
    public Object secondaryInstance;

    public bz getPrimaryInstance(Context context, o70 component) {
        synchronized (primaryLock) {
            // Created once; later calls return the cached instance and ignore their context and
            // component.
            if (primaryInstance == null) {
                Object shared = bz.b;
                Context applicationContext = context.getApplicationContext();
                Context instanceContext = applicationContext != null ? applicationContext : context;
                lq<String> flag = qq.a;
                // The third bz argument comes from zm.d.c for the flag qq.a, while the secondary
                // instance takes it from hs.a.g().
                String value = zm.d.c.a(flag);
                primaryInstance = new bz(instanceContext, component, value);
            }
            return (bz) primaryInstance;
        }
    }

    public bz getSecondaryInstance(Context context, o70 component) {
        synchronized (secondaryLock) {
            if (secondaryInstance == null) {
                Context applicationContext;
                bz instance = new bz((applicationContext = context.getApplicationContext()) != null ? applicationContext : context,
                        component, (String) hs.a.g());
                secondaryInstance = instance;
            }
            return (bz) secondaryInstance;
        }
    }

    @Override
    public Object get() {
        // Each call asks all four providers, in this order, and returns a new object.
        Context context = ((Context) ((Provider) this.primaryLock).get());
        z3.c_2 eventStore = ((z3.c_2) ((Provider) this.secondaryLock).get());
        y3.f_2 config = ((y3.f_2) ((Provider) this.primaryInstance).get());
        b4.a_2 clock = ((b4.a_2) ((Provider) this.secondaryInstance).get());
        return new y3.d_2(context, eventStore, config);
    }

    public TransportRuntimeFactory() {
        this.primaryLock = new Object();
        this.secondaryLock = new Object();
    }

    public TransportRuntimeFactory(Provider contextProvider, Provider eventStoreProvider, Provider configProvider, Provider clockProvider) {
        this.primaryLock = contextProvider;
        this.secondaryLock = eventStoreProvider;
        this.primaryInstance = configProvider;
        this.secondaryInstance = clockProvider;
    }
}
