// Stands in for gRPC's CallCredentials: what a call is authenticated with.
package rpc;

public final class Credentials {
  private Credentials() {}

  /** Receives the headers to send, or the failure that stops the call. */
  public interface Applier {
    void apply(Headers headers);

    void fail(RpcStatus status);
  }
}
