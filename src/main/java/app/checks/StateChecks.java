package app.checks;

/** State checks: a false condition throws IllegalStateException with the formatted message. */
public final class StateChecks {
  private StateChecks() {}

  public static void checkState(boolean condition, String message, Object... args) {
    if (!condition) {
      throw new IllegalStateException(String.format(message, args));
    }
  }
}
