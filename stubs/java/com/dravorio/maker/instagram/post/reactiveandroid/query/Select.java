// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid.query;

import android.database.Cursor;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.ReActiveAndroid;
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.table.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code Select.from(X.class).where("col=?", value).orderBy("col DESC").fetch()}: rows of a
 * table as model objects. The where clause and order are SQL as given; '?' placeholders take the
 * arguments.
 */
public final class Select {

    private Select() {
    }

    public static <T extends Model> From<T> from(Class<T> modelClass) {
        return new From<>(modelClass);
    }

    public static final class From<T extends Model> {
        private final Class<T> modelClass;
        private String where;
        private Object[] whereArgs;
        private String orderBy;

        From(Class<T> modelClass) {
            this.modelClass = modelClass;
        }

        public From<T> where(String where, Object... args) {
            this.where = where;
            this.whereArgs = args;
            return this;
        }

        public From<T> orderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        /** Every matching row, in order; an empty list when none matches. */
        public List<T> fetch() {
            return query(null);
        }

        /** The first matching row, or null. */
        public T fetchSingle() {
            List<T> rows = query("1");
            return rows.isEmpty() ? null : rows.get(0);
        }

        private List<T> query(String limit) {
            TableInfo table = ReActiveAndroid.getTableInfo(modelClass);
            StringBuilder sql = new StringBuilder("SELECT * FROM ").append(TableInfo.quote(table.getTableName()));
            if (where != null && !where.isEmpty()) {
                sql.append(" WHERE ").append(where);
            }
            if (orderBy != null && !orderBy.isEmpty()) {
                sql.append(" ORDER BY ").append(orderBy);
            }
            if (limit != null) {
                sql.append(" LIMIT ").append(limit);
            }
            ArrayList<T> rows = new ArrayList<>();
            Cursor cursor = ReActiveAndroid.getDatabase(table.getDatabaseClass()).rawQuery(sql.toString(), whereArgs);
            try {
                while (cursor.moveToNext()) {
                    rows.add(table.<T>fromCursor(cursor));
                }
            } finally {
                cursor.close();
            }
            return rows;
        }
    }
}
