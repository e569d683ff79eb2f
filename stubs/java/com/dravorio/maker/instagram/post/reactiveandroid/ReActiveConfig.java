// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid;

import android.content.Context;

import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.DatabaseConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What {@link ReActiveAndroid#init} sets up: a context and the databases. */
public final class ReActiveConfig {

    final Context context;
    final List<DatabaseConfig> databaseConfigs;

    ReActiveConfig(Builder builder) {
        this.context = builder.context;
        this.databaseConfigs = Collections.unmodifiableList(new ArrayList<>(builder.databaseConfigs));
    }

    public static final class Builder {
        private final Context context;
        private final List<DatabaseConfig> databaseConfigs = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder addDatabaseConfigs(DatabaseConfig... configs) {
            databaseConfigs.addAll(Arrays.asList(configs));
            return this;
        }

        public ReActiveConfig build() {
            return new ReActiveConfig(this);
        }
    }
}
