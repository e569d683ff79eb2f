/*
 * Database migration from version 2 to 3 whose only work is passing the database and the asset
 * path of its SQL script to AssetsSqlMigration.executeSqlScript.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration
import com.dravorio.maker.instagram.post.reactiveandroid.internal.utils.AssetsSqlMigration

class Migration2To3 : Migration(2, 3) {

    public override fun migrate(db: SQLiteDatabase) {
        AssetsSqlMigration.executeSqlScript(db, "migrations/app_database/2_3.sql")
    }
}
