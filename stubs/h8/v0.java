// Stands in for Firestore's SQLite schema: the database its migrations run on.
package h8;

import android.database.sqlite.SQLiteDatabase;

public final class v0 {
  public final SQLiteDatabase a;

  public v0(SQLiteDatabase database) {
    this.a = database;
  }
}
