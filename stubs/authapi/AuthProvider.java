// Stands in for Firebase Auth's InternalAuthProvider: the signed-in user's id and token changes.
package authapi;

public interface AuthProvider {
  /** The signed-in user's id, null when nobody is signed in. */
  String getUid();

  void addTokenListener(TokenListener listener);

  /** Told when the user's token changes. */
  interface TokenListener {
    void onTokenChanged(String token);
  }
}
