// Stands in for Crashlytics' BlockingAnalyticsEventLogger: hands each event to its logger; the
// timeout it would wait for the event to come back is kept, no wait is made.
package k7;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

public final class c_2 implements a_2 {
  public final a_2 logger;
  public final long timeout;
  public final TimeUnit unit;

  public c_2(a_2 logger, long timeout, TimeUnit unit) {
    this.logger = logger;
    this.timeout = timeout;
    this.unit = unit;
  }

  @Override
  public void b(String name, Bundle params) {
    logger.b(name, params);
  }
}
