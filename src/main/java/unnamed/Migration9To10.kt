/*
 * Upgrades the database from schema version 9 to 10 by running the statements in a bundled SQL
 * script.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration
import com.dravorio.maker.instagram.post.reactiveandroid.internal.utils.AssetsSqlMigration

class Migration9To10 : Migration(9, 10) {

  override fun migrate(database: SQLiteDatabase) {
    AssetsSqlMigration.executeSqlScript(database, "migrations/app_database/9_10.sql")
  }
}
