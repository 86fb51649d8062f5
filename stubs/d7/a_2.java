// Stands in for Firebase's AnalyticsConnector: one listener per origin may register, and logged
// events are kept, since no analytics backend runs.
package d7;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
  public final Map<String, i7.b_2> listeners = new HashMap<>();
  public final List<String> events = new ArrayList<>();

  /** Registers listener under origin; null when that origin already has one. */
  public synchronized a_3 a(String origin, i7.b_2 listener) {
    if (listeners.containsKey(origin)) {
      return null;
    }
    listeners.put(origin, listener);
    return new a_3();
  }

  /** Logs an event under origin. */
  public synchronized void b(String origin, String name, Bundle params) {
    events.add(origin + ":" + name);
  }

  /** The handle of a registered listener. */
  public static final class a_3 {}
}
