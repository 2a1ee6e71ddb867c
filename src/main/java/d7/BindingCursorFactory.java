/*
 * Creates SQLite cursors after binding a fixed argument array to the query's placeholders. The
 * bind call is chosen from each argument's runtime type.
 */
package d7;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class BindingCursorFactory implements SQLiteDatabase.CursorFactory {
    final Object[] args;

    public BindingCursorFactory(Object[] args, int kind) {
        this.args = args;
    }

    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // SQLite bind positions start at 1, hence i + 1 for array index i.
        for (int i = 0; i < args.length; i++) {
            Object o = args[i];
            // Double and Float bind as REAL, and other Number types such as Integer and Long bind
            // as INTEGER, so that check must come first. A Boolean or other unlisted type reaches
            // fail and throws AssertionError.
            if (o == null) query.bindNull(i + 1);
            else if (o instanceof String) query.bindString(i + 1, (String) o);
            else if (o instanceof Double || o instanceof Float) query.bindDouble(i + 1, ((Number) o).doubleValue());
            else if (o instanceof Number) query.bindLong(i + 1, ((Number) o).longValue());
            else if (o instanceof byte[]) query.bindBlob(i + 1, (byte[]) o);
            else d5.Util.fail("Unknown argument %s of type %s", o, o.getClass());
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
