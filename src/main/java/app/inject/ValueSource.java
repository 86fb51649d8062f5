package app.inject;

/** The source of a deferred value, once it is there. */
public interface ValueSource extends inject.ValueProvider {}
