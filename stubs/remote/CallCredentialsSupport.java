// Stands in for Firestore's call credentials: the header the auth token is sent under.
package remote;

import rpc.Headers;

public final class CallCredentialsSupport {
  public static final Headers.Key<String> HEADER_KEY = new Headers.Key<>("Authorization");

  private CallCredentialsSupport() {}
}
