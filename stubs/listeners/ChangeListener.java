// Stands in for Firestore's Listener: told each new value.
package listeners;

public interface ChangeListener {
  void onValue(Object value);
}
