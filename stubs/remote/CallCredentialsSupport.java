// Stands in for Firestore's call credentials: the header the auth token is sent under.
package remote;

import io.grpc.Metadata;

public final class CallCredentialsSupport {
  public static final Metadata.Key<String> HEADER_KEY =
      Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER);

  private CallCredentialsSupport() {}
}
