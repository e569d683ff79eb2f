// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid;

import android.content.Context;

import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.DatabaseConfig;
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.DatabaseHolder;
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.table.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point: {@link #init} registers the databases and their model classes; a database file is
 * opened (created or migrated) on its first use.
 */
public final class ReActiveAndroid {

    private static Context context;
    private static final Map<Class<?>, DatabaseHolder> databases = new HashMap<>();
    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private ReActiveAndroid() {
    }

    /**
     * Registers every database of the config. Each model class must name, in its @Table, the
     * database it is listed under. Calling init again replaces the earlier registration.
     */
    public static synchronized void init(ReActiveConfig config) {
        Map<Class<?>, DatabaseHolder> newDatabases = new HashMap<>();
        Map<Class<?>, TableInfo> newTables = new HashMap<>();
        for (DatabaseConfig databaseConfig : config.databaseConfigs) {
            List<TableInfo> databaseTables = new ArrayList<>();
            for (Class<? extends Model> modelClass : databaseConfig.modelClasses) {
                TableInfo table = new TableInfo(modelClass);
                if (table.getDatabaseClass() != databaseConfig.databaseClass) {
                    throw new IllegalArgumentException(modelClass.getName() + " belongs to "
                            + table.getDatabaseClass().getName() + ", not to " + databaseConfig.databaseClass.getName());
                }
                databaseTables.add(table);
                newTables.put(modelClass, table);
            }
            newDatabases.put(databaseConfig.databaseClass,
                    new DatabaseHolder(config.context, databaseConfig, databaseTables));
        }
        context = config.context;
        for (DatabaseHolder old : databases.values()) {
            old.close();
        }
        databases.clear();
        databases.putAll(newDatabases);
        tables.clear();
        tables.putAll(newTables);
    }

    /** The database registered for a {@code @Database} class. */
    public static synchronized DatabaseHolder getDatabase(Class<?> databaseClass) {
        DatabaseHolder holder = databases.get(databaseClass);
        if (holder == null) {
            throw new IllegalArgumentException("Database " + databaseClass.getName()
                    + " is not registered; call ReActiveAndroid.init first");
        }
        return holder;
    }

    /** The table of a registered model class. */
    public static synchronized TableInfo getTableInfo(Class<?> modelClass) {
        TableInfo table = tables.get(modelClass);
        if (table == null) {
            throw new IllegalArgumentException("Model " + modelClass.getName()
                    + " is not registered; add it to DatabaseConfig.Builder.addModelClasses");
        }
        return table;
    }

    /** The database that holds a registered model class. */
    public static DatabaseHolder getDatabaseForTable(Class<?> modelClass) {
        return getDatabase(getTableInfo(modelClass).getDatabaseClass());
    }

    /** The application context given to {@link #init}. */
    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("ReActiveAndroid.init has not been called");
        }
        return context;
    }
}
