// Stands in for Crashlytics' CrashlyticsReportWithSessionId: a report and the session it belongs to.
package m7;

public class z_2 {
  public final Object report;
  public final String sessionId;

  public z_2(Object report, String sessionId) {
    this.report = report;
    this.sessionId = sessionId;
  }

  /** The session id. */
  public String b() {
    return sessionId;
  }
}
