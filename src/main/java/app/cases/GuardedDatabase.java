/*
 * Wraps another open helper. It forwards name and write-ahead-logging calls to the delegate and
 * exposes that delegate through getDelegate. The nested Connection holds a support database and
 * returns it.
 */
package app.cases;

import java.util.Objects;

public final class GuardedDatabase implements app.sqlite.SqlOpenHelper, DelegateHolder {

  /**
   * Must be set before getDatabaseName or setWriteAheadLoggingEnabled is called, since both
   * dereference it directly.
   */
  public app.sqlite.SqlOpenHelper delegate;
  public GuardedDatabase.Connection connection;

  @Override
  public app.sqlite.SqlDatabase openDatabase() {
    // Throws NullPointerException here if no connection has been assigned.
    Objects.requireNonNull(connection);
    throw null;
  }

  @Override
  public void close() {
    try {
      try {
        Objects.requireNonNull(connection);
        throw null;
      } finally {
        ;
      }
    } finally {
      ;
    }
  }

  @Override
  public app.sqlite.SqlOpenHelper getDelegate() {
    return delegate;
  }

  @Override
  public String getDatabaseName() {
    return this.delegate.getDatabaseName();
  }

  @Override
  public void setWriteAheadLoggingEnabled(boolean enable) {
    this.delegate.setWriteAheadLoggingEnabled(enable);
  }

  public static final class Connection implements app.sqlite.SqlDatabase {
    /**
     * database() returns this field as it is, so it is null until assigned.
     */
    public androidx.sqlite.db.SupportSQLiteDatabase database;

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase database() {
      return database;
    }
  }
}
