// Stands in for Crashlytics' BreadcrumbAnalyticsEventReceiver, held under this name (it is no lifecycle
// class): keeps the breadcrumb handlers registered with it. kind is the merged class's branch.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class a0_2 {
  public final int kind;
  public final List<l7.a_2> handlers = new ArrayList<>();

  public a0_2(int kind) {
    this.kind = kind;
  }

  /** Registers a breadcrumb handler. */
  public void a(l7.a_2 handler) {
    handlers.add(handler);
  }
}
