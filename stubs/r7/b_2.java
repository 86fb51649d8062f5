// Stands in for Crashlytics' filter of one session's report files: names starting with its id.
package r7;

import java.io.File;
import java.io.FilenameFilter;

public final class b_2 implements FilenameFilter {
  public final String sessionId;

  public b_2(String sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public boolean accept(File dir, String name) {
    return name.startsWith(sessionId);
  }
}
