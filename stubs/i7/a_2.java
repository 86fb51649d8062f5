// Stands in for Crashlytics' AnalyticsDeferredProxy: the event logger and breadcrumb source in use,
// and the breadcrumb handlers waiting for analytics to arrive. Until then events are dropped.
package i7;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
  public volatile k7.a_2 b =
      (name, params) -> Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  public volatile androidx.lifecycle.a0_2 c;
  public final List<l7.a_2> d = new ArrayList<>();
}
