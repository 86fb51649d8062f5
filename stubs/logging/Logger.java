// Stands in for Firestore's Logger: level 1 logs at debug, anything else as a warning.
package logging;

import android.util.Log;

public final class Logger {
  private Logger() {}

  public static void log(int level, String tag, String format, Object... args) {
    String message = String.format(format, args);
    if (level == 1) {
      Log.d("Firestore", tag + ": " + message);
    } else {
      Log.w("Firestore", tag + ": " + message);
    }
  }
}
