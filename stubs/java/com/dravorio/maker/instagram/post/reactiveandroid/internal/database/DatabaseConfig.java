// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid.internal.database;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Database;
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** One database: its {@link Database} class, its model classes and its migrations. */
public final class DatabaseConfig {

    public final Class<?> databaseClass;
    public final String databaseName;
    public final int databaseVersion;
    public final List<Class<? extends Model>> modelClasses;
    public final List<Migration> migrations;

    DatabaseConfig(Builder builder) {
        Database database = builder.databaseClass.getAnnotation(Database.class);
        if (database == null) {
            throw new IllegalArgumentException(builder.databaseClass.getName() + " has no @Database annotation");
        }
        this.databaseClass = builder.databaseClass;
        this.databaseName = database.name();
        this.databaseVersion = database.version();
        this.modelClasses = Collections.unmodifiableList(new ArrayList<>(builder.modelClasses));
        this.migrations = Collections.unmodifiableList(new ArrayList<>(builder.migrations));
    }

    public static final class Builder {
        private final Class<?> databaseClass;
        private final List<Class<? extends Model>> modelClasses = new ArrayList<>();
        private final List<Migration> migrations = new ArrayList<>();

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        @SafeVarargs
        public final Builder addModelClasses(Class<? extends Model>... classes) {
            modelClasses.addAll(Arrays.asList(classes));
            return this;
        }

        public Builder addMigrations(Migration... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
