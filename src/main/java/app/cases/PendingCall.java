/*
 * Holds a query callback with its name and argument list, which ActionRunnable kind 0 later passes
 * to onQuery.
 */
package app.cases;

import java.util.List;

public final class PendingCall implements app.sqlite.SqlStatement {

  public androidx.room.RoomDatabase.QueryCallback handler;

  public String name;

  public List<Object> args;
}
