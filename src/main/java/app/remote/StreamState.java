package app.remote;

/** The states a managed stream moves through. */
public enum StreamState {
  Initial,
  Starting,
  Open,
  Error,
  Backoff
}
