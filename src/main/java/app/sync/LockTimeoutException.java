package app.sync;

/** Thrown when a lock could not be taken in time. */
public class LockTimeoutException extends RuntimeException {
  public LockTimeoutException(String message, Throwable cause) {
    super(message, cause);
  }
}
