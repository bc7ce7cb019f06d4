// Replacement for the B4A runtime, written for this project: an SQLite database.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
    }

    /** The first column of the first row, or null when there is no row. */
    public String ExecQuerySingleResult2(String query, String[] args) {
        try (Cursor c = getObject().rawQuery(query, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return getObject().rawQuery(query, args);
    }

    public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
        public boolean NextRow() {
            return getObject().moveToNext();
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }

        public void Close() {
            getObject().close();
        }
    }
}
