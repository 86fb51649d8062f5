// Stands in for Firebase components' Deferred: a value that arrives later, to handlers.
package inject;

public interface DeferredValue {

  interface Handler {
    void handle(ValueProvider provider);
  }
}
