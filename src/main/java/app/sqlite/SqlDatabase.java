package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A connection to a database; each read hands on to the SupportSQLiteDatabase behind it. */
public interface SqlDatabase {
  SupportSQLiteDatabase database();

  /** Whether the database is open read-only. */
  default Object isReadOnly() {
    return database().isReadOnly();
  }

  /** The database's schema version. */
  default Object getVersion() {
    return database().getVersion();
  }

  /** The database's file path. */
  default Object getPath() {
    return database().getPath();
  }
}
