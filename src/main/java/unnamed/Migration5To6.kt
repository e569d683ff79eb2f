package unnamed

import android.database.sqlite.SQLiteDatabase
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration
import com.dravorio.maker.instagram.post.reactiveandroid.internal.utils.AssetsSqlMigration

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SQLiteDatabase) {
        // Moves the schema from version 5 to 6 by running the bundled asset script.
        AssetsSqlMigration.executeSqlScript(database, "migrations/app_database/5_6.sql")
    }
}
