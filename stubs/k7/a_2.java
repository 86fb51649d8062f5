// Stands in for Crashlytics' AnalyticsEventLogger: logs an analytics event by name.
package k7;

import android.os.Bundle;

public interface a_2 {
  void b(String name, Bundle params);
}
