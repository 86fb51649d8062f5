package app.store;

import app.encoding.Encoding;

/** The event store's shared pieces: the functions it runs over its database and its encoding. */
public final class EventStore {
  /** The encoding events are stored in. */
  public static final Encoding ENCODING = new Encoding("proto");

  private EventStore() {}

  /** A function run over a database, cursor or statement of the store. */
  public interface StoreFunction {
    Object apply(Object value);
  }
}
