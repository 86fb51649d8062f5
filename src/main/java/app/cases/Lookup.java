/*
 * Kind 0 returns a database's path, and any other kind turns a throwable into a lock-timeout
 * exception that keeps it as the cause. extract returns the installer package name of the
 * context's app, passed through FirebaseCommonRegistrar.a.
 */
package app.cases;

import android.content.Context;

import app.encoding.Encoding;

import com.google.firebase.FirebaseCommonRegistrar;

public final class Lookup
    implements app.store.EventStore.StoreFunction, app.platform.LibraryVersions.VersionExtractor {
  public static final Lookup FIRST = new Lookup(0);
  /**
   * Kind 2 has no case of its own, so it falls to the default branch.
   */
  public static final Lookup SECOND = new Lookup(2);
  public final int kind;

  public Lookup(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object value) {

    switch (kind) {

      case 0: {
        app.sqlite.SqlDatabase database = (app.sqlite.SqlDatabase) value;

        return database.getPath();
      }

      default: {
        Throwable error = (Throwable) value;
        Encoding encoding = app.store.EventStore.ENCODING;

        // This branch never returns normally; apply always exits by throwing here.
        throw new app.sync.LockTimeoutException(
            "Timed out while trying to acquire the lock.",
            error);
      }
    }
  }

  @Override
  public String extract(Object value) {
    Context context = (Context) value;
    String installer =
        context.getPackageManager().getInstallerPackageName(context.getPackageName());
    // Returns an empty string when the package manager reports no installer.
    return installer != null ? FirebaseCommonRegistrar.a(installer) : "";
  }
}
