package app.sqlite;

/** Opens and closes one named database. */
public interface SqlOpenHelper {
  SqlDatabase openDatabase();

  void close();

  String getDatabaseName();

  void setWriteAheadLoggingEnabled(boolean enable);
}
