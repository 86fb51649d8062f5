/*
 * Packs a deferred call into a Runnable so it can be run later: with kind 0 it reports a query's
 * SQL and ValueList arguments to the CaseCursor's source callback, and with any other kind it
 * passes a value and an error to the object in first.
 */
package app.cases;

/** Runs one of two deferred callbacks, chosen by {@code kind}. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {

        if (kind == 0)  {
            CaseCursor cursor = (CaseCursor) first;
            androidx.sqlite.db.SupportSQLiteQuery query = (androidx.sqlite.db.SupportSQLiteQuery) second;
            ValueList list = (ValueList) third;
            // Passes the bind values as gathered, so skipped indexes arrive as nulls and a
            // ValueList with nothing bound passes null.
            cursor.source.onQuery(query.getSql(), list.values);
            return;
        }

        g8.e_2 listener = (g8.e_2) this.first;
        Object value = this.second;
        com.google.firebase.firestore.b_2 error = (com.google.firebase.firestore.b_2) this.third;
        // A muted listener drops the event.
        if (listener.c) {
            return;
        }
        listener.b.a(value, error);
    }
}
