// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid.internal.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration;
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.table.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One open database (file {@code <name>.db}). A new file gets every model's table from the
 * annotations; an older file is brought to the declared version by the chain of migrations, each
 * step starting where the previous one ended. A gap in the chain fails the upgrade.
 */
public final class DatabaseHolder {

    private final DatabaseConfig config;
    private final List<TableInfo> tables;
    private final OpenHelper openHelper;

    public DatabaseHolder(Context context, DatabaseConfig config, List<TableInfo> tables) {
        this.config = config;
        this.tables = Collections.unmodifiableList(new ArrayList<>(tables));
        this.openHelper = new OpenHelper(context, config.databaseName + ".db", config.databaseVersion);
    }

    public DatabaseConfig getConfig() {
        return config;
    }

    public SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    /** Closes the file if it is open; the next use opens it again. */
    public void close() {
        openHelper.close();
    }

    /** Runs a query whose '?' placeholders take {@code args} with their types. */
    public Cursor rawQuery(String sql, final Object[] args) {
        SQLiteDatabase.CursorFactory factory = (db, driver, editTable, query) -> {
            bindArgs(query, args);
            return new SQLiteCursor(driver, editTable, query);
        };
        return getWritableDatabase().rawQueryWithFactory(factory, sql, null, null);
    }

    /** Runs an UPDATE or DELETE whose '?' placeholders take {@code args}; returns the rows changed. */
    public int executeUpdateDelete(String sql, Object[] args) {
        SQLiteStatement statement = getWritableDatabase().compileStatement(sql);
        try {
            bindArgs(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static void bindArgs(SQLiteProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof Boolean) {
                program.bindLong(index, ((Boolean) arg) ? 1 : 0);
            } else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short || arg instanceof Byte) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Double || arg instanceof Float) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else {
                program.bindString(index, arg.toString());
            }
        }
    }

    private final class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (TableInfo table : tables) {
                db.execSQL(table.createTableSql());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int version = oldVersion;
            while (version < newVersion) {
                Migration next = null;
                for (Migration migration : config.migrations) {
                    if (migration.startVersion == version && migration.endVersion > version
                            && migration.endVersion <= newVersion
                            && (next == null || migration.endVersion > next.endVersion)) {
                        next = migration;
                    }
                }
                if (next == null) {
                    throw new IllegalStateException("No migration of " + config.databaseName
                            + " from version " + version + " towards " + newVersion);
                }
                next.migrate(db);
                version = next.endVersion;
            }
        }
    }
}
