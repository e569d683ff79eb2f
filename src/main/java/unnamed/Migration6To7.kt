package unnamed

import android.database.sqlite.SQLiteDatabase
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration
import com.dravorio.maker.instagram.post.reactiveandroid.internal.utils.AssetsSqlMigration

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SQLiteDatabase) {
        // Moves the schema from version 6 to 7 by running the bundled asset script.
        AssetsSqlMigration.executeSqlScript(database, "migrations/app_database/6_7.sql")
    }
}
