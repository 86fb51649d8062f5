// Stands in for Firestore's FirebaseAuthCredentialsProvider: the auth provider once it is there,
// a counter of user changes, and the listener told the current user (its id, null when signed out).
package auth;

import authapi.AuthProvider;
import listeners.ChangeListener;

public final class AuthCredentialsProvider {
  public AuthProvider authProvider;
  public int tokenCounter;
  public ChangeListener listener;
  public final AuthProvider.TokenListener tokenListener;

  public AuthCredentialsProvider() {
    this.tokenListener = token -> {
      synchronized (this) {
        tokenCounter++;
        if (listener != null) {
          listener.onValue(getUser());
        }
      }
    };
  }

  public synchronized String getUser() {
    return authProvider != null ? authProvider.getUid() : null;
  }
}
