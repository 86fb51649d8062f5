// Stands in for Crashlytics' CrashlyticsReportPersistence: its report directories (c: reports,
// e_4: priority reports, d: native reports) and its file helpers.
package r7;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class g_2 {
  public final File c;
  public final File d;
  public final File e_4;

  public g_2(File reports, File nativeReports, File priorityReports) {
    this.c = reports;
    this.d = nativeReports;
    this.e_4 = priorityReports;
  }

  /** The files of dir that filter accepts; none when dir cannot be listed. */
  public static List<File> e(File dir, FilenameFilter filter) {
    File[] files = dir.listFiles(filter);
    return files != null ? Arrays.asList(files) : Collections.emptyList();
  }

  /** All the lists' files in one list. */
  @SafeVarargs
  public static List<File> a(List<File>... lists) {
    ArrayList<File> all = new ArrayList<>();
    for (List<File> list : lists) {
      all.addAll(list);
    }
    return all;
  }
}
