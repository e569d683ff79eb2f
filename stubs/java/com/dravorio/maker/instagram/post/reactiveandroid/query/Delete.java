// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid.query;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.ReActiveAndroid;
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.table.TableInfo;

/**
 * {@code Delete.from(X.class).where("col=?", value).execute()}; without where() every row of the
 * table goes. The where clause is SQL as given; '?' placeholders take the arguments.
 */
public final class Delete {

    private Delete() {
    }

    public static <T extends Model> From<T> from(Class<T> modelClass) {
        return new From<>(modelClass);
    }

    public static final class From<T extends Model> {
        private final Class<T> modelClass;
        private String where;
        private Object[] whereArgs;

        From(Class<T> modelClass) {
            this.modelClass = modelClass;
        }

        public From<T> where(String where, Object... args) {
            this.where = where;
            this.whereArgs = args;
            return this;
        }

        /** Deletes the matching rows and returns how many went. */
        public int execute() {
            TableInfo table = ReActiveAndroid.getTableInfo(modelClass);
            StringBuilder sql = new StringBuilder("DELETE FROM ").append(TableInfo.quote(table.getTableName()));
            if (where != null && !where.isEmpty()) {
                sql.append(" WHERE ").append(where);
            }
            return ReActiveAndroid.getDatabase(table.getDatabaseClass()).executeUpdateDelete(sql.toString(), whereArgs);
        }
    }
}
