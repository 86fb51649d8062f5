// Stands in for FirebaseApiNotAvailableException: the asked-for Firebase API is not in the app.
package firebaseapi;

public class ApiNotAvailableException extends Exception {
  public ApiNotAvailableException(String message) {
    super(message);
  }
}
