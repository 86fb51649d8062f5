/*
 * Chains two deferred-value handlers so that one source is passed to both, first and then second.
 */
package app.cases;

public final class Composite implements inject.DeferredValue.Handler {

  public final Object first;

  public final Object second;

  public Composite(Object earliest, Object latest) {
    this.first = earliest;
    this.second = latest;
  }

  @Override
  public void handle(inject.ValueProvider source) {
    // Both fields are typed Object, so both must be handlers, or a cast throws before either one
    // runs.
    inject.DeferredValue.Handler earliest = (inject.DeferredValue.Handler) this.first;
    inject.DeferredValue.Handler latest = (inject.DeferredValue.Handler) this.second;
    earliest.handle(source);
    latest.handle(source);
  }
}
