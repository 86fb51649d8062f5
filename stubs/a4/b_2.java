// Stands in for the transport runtime's SynchronizationGuard under its shortened name
// (sync.SyncGuard).
package a4;

public interface b_2 extends sync.SyncGuard {
    /** Runs the critical section under the guard and returns its result. */
    Object a(a_2 section);

    /** Stands in for SynchronizationGuard.CriticalSection: b() is its execute(). */
    interface a_2 extends sync.SyncGuard.Section {
        Object b();

        @Override
        default Object execute() {
            return b();
        }
    }
}
