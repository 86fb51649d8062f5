// Stands in for the transport runtime's SQLite event store: the functions it runs over cursors,
// the metadata rows it reads and its encoding.
package z3;

import app.encoding.Encoding;

public final class o_2 {
  /** The encoding events are stored in. */
  public static final Encoding x = app.store.EventStore.ENCODING;

  private o_2() {}

  /** A function run over a cursor of the store. */
  public interface b_2 {
    Object a(Object input);
  }

  /** One metadata entry of an event: key and value. */
  public static final class c_2 {
    public final String key;
    public final String value;

    public c_2(String key, String value, Object unused) {
      this.key = key;
      this.value = value;
    }
  }
}
