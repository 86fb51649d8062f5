// Stands in for Crashlytics' DirectAnalyticsEventLogger: logs events to the analytics connector
// under the Crashlytics origin.
package g4;

import android.os.Bundle;

public final class c_2 implements k7.a_2 {
  public final d7.a_2 connector;

  public c_2(d7.a_2 connector) {
    this.connector = connector;
  }

  @Override
  public void b(String name, Bundle params) {
    connector.b("clx", name, params);
  }
}
