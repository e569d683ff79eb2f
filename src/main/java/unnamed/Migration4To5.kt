/*
 * Upgrades an SQLite database from schema version 4 to 5 by running the SQL script bundled under
 * the migrations assets path.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase

import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration
import com.dravorio.maker.instagram.post.reactiveandroid.internal.utils.AssetsSqlMigration

class Migration4To5 : Migration(4, 5) {

    override fun migrate(database: SQLiteDatabase) {
        AssetsSqlMigration.executeSqlScript(database, "migrations/app_database/4_5.sql")
    }
}
