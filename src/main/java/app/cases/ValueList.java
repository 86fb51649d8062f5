/*
 * Records the arguments bound to a SQLite program in a list instead of executing anything, so a
 * query's parameters can be read back in order from values; DispatchTask passes that list to the
 * query callback.
 */
package app.cases;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.List;

public final class ValueList implements SupportSQLiteProgram {
    public List<Object> values;

    @Override
    public void bindNull(int index) {
        bind(index, null);
    }

    @Override
    public void bindLong(int index, long value) {
        bind(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        bind(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        bind(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    @Override
    public void clearBindings() {
        // Before anything is bound, values stays null, and clearing leaves it null.
        if (values != null) {
            values.clear();
        }
    }

    @Override
    public void close() {}

    /** Keeps value at its 1-based index, padding skipped indexes with null. */
    private void bind(int index, Object value) {
        if (values == null) {
            values = new ArrayList<>();
        }
        while (values.size() < index) {
            values.add(null);
        }
        // Binding index 3 first into an empty list grows it to [null, null, null], then fills slot
        // 2; an index of 0 or less throws IndexOutOfBoundsException.
        values.set(index - 1, value);
    }
}
