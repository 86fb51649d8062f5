/*
 * Adapts single calls to shared function interfaces. Kind 0 reports whether a database is
 * read-only, any other kind advances a cursor, and parse reads a JSON object whatever the kind.
 */
package app.cases;

import android.database.Cursor;
import android.util.JsonReader;

import java.io.IOException;

public final class Advancer
    implements app.store.EventStore.StoreFunction,
        app.json.JsonTransform.ObjectParser,
        app.parsing.Parser.Step.Handler {
  /**
   * All three shared instances have non-zero kinds, so their apply always takes the cursor branch.
   */
  public static final Advancer FIRST = new Advancer(1);
  public static final Advancer SECOND = new Advancer(2);
  public static final Advancer THIRD = new Advancer(3);
  public final int kind;

  public Advancer(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object value) {

    switch (kind) {

      case 0: {
        app.sqlite.SqlDatabase database = (app.sqlite.SqlDatabase) value;

        return database.isReadOnly();
      }

      default: {
        Cursor cursor = (Cursor) value;

        // Returns false once the cursor moves past its last row.
        return cursor.moveToNext();
      }
    }
  }

  @Override
  public Object parse(JsonReader value) throws IOException {
    return app.json.JsonTransform.readObject(value);
  }
}
