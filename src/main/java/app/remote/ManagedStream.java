package app.remote;

/** A stream whose state is managed from outside: started from Initial, counted started from then on. */
public class ManagedStream {
  public StreamState state = StreamState.Initial;

  public void start() {
    if (state == StreamState.Initial) {
      state = StreamState.Starting;
    }
  }

  /** Started means starting, open or waiting in backoff to start again. */
  public boolean isStarted() {
    return state == StreamState.Starting || state == StreamState.Open || state == StreamState.Backoff;
  }
}
