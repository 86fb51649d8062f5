// Stands in for the transport runtime's SynchronizationGuard: runs sections under its lock.
package sync;

public interface SyncGuard {

  /** Work run under the guard. */
  interface Section {
    Object execute();
  }
}
