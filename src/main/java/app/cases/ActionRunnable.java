/*
 * Runs one of three deferred actions picked by kind, casting value to the type that branch
 * expects: it forwards a pending query to its callback, restarts a stream that is in backoff, or
 * rethrows an error as an unchecked one. If kind and value do not match, the cast throws a
 * ClassCastException.
 */
package app.cases;

import app.checks.StateChecks;

public final class ActionRunnable implements Runnable {
  public final int kind;
  public final Object value;

  public ActionRunnable(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (kind) {

      case 0: {
        PendingCall call = (PendingCall) value;
        call.handler.onQuery(call.name, call.args);
        break;
      }

      case 1: {
        app.remote.ManagedStream stream = (app.remote.ManagedStream) value;

        app.remote.StreamState state = stream.state;
        // The stream must still be in backoff when this runs. It is reset to Initial before
        // start() so that start() begins from a fresh state.
        StateChecks.checkState(
            state == app.remote.StreamState.Backoff, "State should still be backoff but was %s", state);
        stream.state = app.remote.StreamState.Initial;
        stream.start();
        StateChecks.checkState(stream.isStarted(), "Stream should have started");

        break;
      }

      default: {
        Throwable error = (Throwable) value;

        // Stays an OutOfMemoryError so that handlers for that type still catch it, with the
        // original error kept as its cause.
        if (error instanceof OutOfMemoryError) {

          OutOfMemoryError oom =
              new OutOfMemoryError(
                  "Firestore (23.0.3)"
                      + " ran out of memory. Check your queries to make sure they are not"
                      + " loading an excessive amount of data.");
          oom.initCause(error);
          throw oom;
        }

        // Any other throwable, checked or not, is wrapped so that run() can throw it.
        throw new RuntimeException("Internal error in Cloud Firestore (23.0.3).", error);
      }
    }
  }
}
