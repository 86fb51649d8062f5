package app.inject;

/** A value that arrives later: handlers run once its source is there. */
public interface DeferredValue {

  interface Handler {
    void handle(ValueSource source);
  }
}
