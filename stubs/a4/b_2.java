// Stands in for the transport runtime's SynchronizationGuard.
package a4;

public interface b_2 {
    /** Runs the critical section under the guard and returns its result. */
    Object a(a_2 section);

    /** Stands in for SynchronizationGuard.CriticalSection. */
    interface a_2 {
        Object b();
    }
}
