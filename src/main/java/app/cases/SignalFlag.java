/*
 * A flag guarded by the object's monitor: signal sets it and wakes any threads waiting on that
 * monitor, returning false if it was already set, while consume reads and clears it in one step.
 */
package app.cases;

import g5.fv0;

public final class SignalFlag {
    public boolean signaled;

    public SignalFlag(fv0 _ignored) {}

    public synchronized boolean consume() {
        boolean wasSignaled = this.signaled;
        this.signaled = false;
        return wasSignaled;
    }

    public synchronized boolean signal() {
        if (this.signaled) {
            return false;
        } else {
            this.signaled = true;
            this.notifyAll();
            return true;
        }
    }

}
