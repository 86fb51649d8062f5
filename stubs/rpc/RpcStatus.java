// Stands in for gRPC's Status: a call's failure and its cause.
package rpc;

public final class RpcStatus {
  /** The caller could not be authenticated. */
  public static final RpcStatus ERROR = new RpcStatus("UNAUTHENTICATED", null);

  public final String code;
  public final Throwable cause;

  public RpcStatus(String code, Throwable cause) {
    this.code = code;
    this.cause = cause;
  }

  public RpcStatus withCause(Throwable cause) {
    return new RpcStatus(code, cause);
  }
}
