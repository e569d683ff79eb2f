/*
 * Upgrades the database schema from version 1 to version 2 by running the SQL script at
 * migrations/app_database/1_2.sql against the given database.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration
import com.dravorio.maker.instagram.post.reactiveandroid.internal.utils.AssetsSqlMigration

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SQLiteDatabase) {
        AssetsSqlMigration.executeSqlScript(database, "migrations/app_database/1_2.sql")
    }
}
