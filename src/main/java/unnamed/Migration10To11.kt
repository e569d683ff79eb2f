/*
 * Upgrades the database from version 10 to 11 by running the SQL script at
 * migrations/app_database/10_11.sql through AssetsSqlMigration.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase

import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration
import com.dravorio.maker.instagram.post.reactiveandroid.internal.utils.AssetsSqlMigration

class Migration10To11 : Migration(10, 11) {

  override fun migrate(database: SQLiteDatabase) {
    AssetsSqlMigration.executeSqlScript(database, "migrations/app_database/10_11.sql")
  }
}
