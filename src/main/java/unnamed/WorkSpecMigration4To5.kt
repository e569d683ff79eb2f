/*
 * Moves the workspec schema from version 4 to 5 by adding two integer trigger delay columns.
 */
package unnamed

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

object WorkSpecMigration4To5 : DatabaseMigration(4, 5) {
    override fun migrate(database: FrameworkSQLiteDatabase) {
        // NOT NULL on a new column needs the DEFAULT so existing rows can be filled; each row gets
        // -1 in both columns.
        database.y("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
        database.y("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
    }
}
