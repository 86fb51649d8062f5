package app.parsing;

/** A parser made of steps. */
public interface Parser {

  interface Step {

    /** Turns one step's input into its result. */
    interface Handler {
      Object apply(Object value);
    }
  }
}
