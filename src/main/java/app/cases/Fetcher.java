/*
 * Chooses one lookup by kind. Kind 0 reads a database's version, other kinds read the first column
 * of the next cursor row as a long, and extract returns a context's target SDK level as text.
 */
package app.cases;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import app.encoding.Encoding;

public final class Fetcher
    implements app.store.EventStore.StoreFunction,
        app.platform.LibraryVersions.VersionExtractor {
  /**
   * Only FIRST uses kind 0; SECOND and THIRD both take the cursor branch.
   */
  public static final Fetcher FIRST = new Fetcher(0);
  public static final Fetcher SECOND = new Fetcher(1);
  public static final Fetcher THIRD = new Fetcher(2);
  public final int kind;

  public Fetcher(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object value) {

    switch (kind) {

      case 0: {
        app.sqlite.SqlDatabase database = (app.sqlite.SqlDatabase) value;

        return database.getVersion();
      }

      default: {
        Cursor cursor = (Cursor) value;
        Encoding encoding = app.store.EventStore.ENCODING;

        // Returns null when no row is left, so an empty result gives null rather than 0, and
        // callers must handle the missing value.
        return !cursor.moveToNext() ? null : cursor.getLong(0);
      }
    }
  }

  @Override
  public String extract(Object value) {
    ApplicationInfo info = ((Context) value).getApplicationInfo();
    // Returns an empty string when the application info is unavailable.
    return info != null ? String.valueOf(info.targetSdkVersion) : "";
  }
}
