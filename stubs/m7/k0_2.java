// Stands in for Crashlytics' SessionReportingCoordinator: the report store it sends from.
package m7;

public final class k0_2 {
  public final r7.g_2 b;

  public k0_2(r7.g_2 reports) {
    this.b = reports;
  }
}
