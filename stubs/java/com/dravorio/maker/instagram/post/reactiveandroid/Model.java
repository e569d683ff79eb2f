// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.DatabaseHolder;
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.table.TableInfo;

/**
 * Base class of a table row. The subclass declares its own {@code @PrimaryKey} id field and its
 * {@code @Column} fields; this class holds no state.
 */
public abstract class Model {

    protected Model() {
    }

    /**
     * Inserts the row when its id is 0 or less (and sets the id to the new row id), else updates
     * the row with that id, inserting it under that id if it is gone. Returns the id.
     */
    public long save() {
        TableInfo table = ReActiveAndroid.getTableInfo(getClass());
        DatabaseHolder holder = ReActiveAndroid.getDatabase(table.getDatabaseClass());
        SQLiteDatabase db = holder.getWritableDatabase();
        long id = table.getId(this);
        if (id > 0) {
            ContentValues values = table.toContentValues(this, false);
            int updated = db.update(TableInfo.quote(table.getTableName()), values,
                    TableInfo.quote(table.getIdName()) + "=?", new String[]{String.valueOf(id)});
            if (updated > 0) {
                return id;
            }
            db.insertOrThrow(TableInfo.quote(table.getTableName()), null, table.toContentValues(this, true));
            return id;
        }
        long rowId = db.insertOrThrow(TableInfo.quote(table.getTableName()), null, table.toContentValues(this, false));
        table.setId(this, rowId);
        return rowId;
    }

    /** Deletes the row with this model's id; the object keeps its values. */
    public void delete() {
        TableInfo table = ReActiveAndroid.getTableInfo(getClass());
        ReActiveAndroid.getDatabase(table.getDatabaseClass()).executeUpdateDelete(
                "DELETE FROM " + TableInfo.quote(table.getTableName())
                        + " WHERE " + TableInfo.quote(table.getIdName()) + "=?",
                new Object[]{table.getId(this)});
    }
}
