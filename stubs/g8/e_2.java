// Stands in for Firestore's AsyncEventListener: an event listener that can be muted.
package g8;

public final class e_2 {
  /** The listener events are handed to. */
  public final Listener b;
  /** Muted: events are dropped. */
  public volatile boolean c;

  public e_2(Listener listener) {
    this.b = listener;
  }

  /** Receives a value or an error. */
  public interface Listener {
    void a(Object value, com.google.firebase.firestore.b_2 error);
  }
}
