/*
 * Wraps a SQLite database and makes sure two tables exist on construction. remote_documents is
 * keyed by path, and document_overlays is keyed by uid, collection path and document id.
 */
package d7;

import android.database.sqlite.SQLiteDatabase;

public class SqlitePersistence {
    public final SQLiteDatabase db;

    public SqlitePersistence(SQLiteDatabase db) {
        this.db = db;
        // IF NOT EXISTS lets construction run again on an existing database, but it leaves an
        // existing table's columns unchanged.
        db.execSQL("CREATE TABLE IF NOT EXISTS remote_documents (path TEXT PRIMARY KEY, path_length INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_type INTEGER, contents BLOB)");
        db.execSQL("CREATE TABLE IF NOT EXISTS document_overlays (uid TEXT, collection_group TEXT, collection_path TEXT, document_id TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))");
    }

    /**
     * SQLiteDatabase.execSQL with bind args runs one statement that returns no rows; queries go
     * through query instead.
     */
    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    public app.core.MultiHolder query(String sql) {
        return new app.core.MultiHolder(18, db, sql);
    }
}
