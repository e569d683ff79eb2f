package unnamed

import android.database.sqlite.SQLiteDatabase
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration
import com.dravorio.maker.instagram.post.reactiveandroid.internal.utils.AssetsSqlMigration

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SQLiteDatabase) {
        // Moves the schema from version 8 to 9 by running the bundled asset script.
        AssetsSqlMigration.executeSqlScript(database, "migrations/app_database/8_9.sql")
    }
}
