/*
 * Room step from schema 11 to 12 that adds out_of_quota_policy to workspec.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Migration from version 11 to 12. */
object Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a default value to add a NOT NULL column to rows that already exist.
        database.execSQL(
            "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL " +
                "DEFAULT 0"
        )
    }
}
