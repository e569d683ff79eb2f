// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the schema from {@link #startVersion} to {@link #endVersion}. On an upgrade the
 * database runs the chain of steps from the stored version to the declared one, inside the
 * upgrade's transaction.
 */
public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SQLiteDatabase database);
}
