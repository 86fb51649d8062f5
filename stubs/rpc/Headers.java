// Stands in for gRPC's Metadata: the headers sent with a call.
package rpc;

public final class Headers {
  /** A header's name. */
  public static final class Key<T> {
    public final String name;

    public Key(String name) {
      this.name = name;
    }
  }
}
