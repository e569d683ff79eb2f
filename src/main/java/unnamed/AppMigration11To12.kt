package unnamed

import android.database.sqlite.SQLiteDatabase
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration
import com.dravorio.maker.instagram.post.reactiveandroid.internal.utils.AssetsSqlMigration

/**
 * The app database's step from 11 to 12. The file name differs from the class name because
 * unnamed/Migration11To12.kt holds WorkManager's own workspec migration, which stays out of the build.
 */
class Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SQLiteDatabase) {
        // Moves the schema from version 11 to 12 by running the bundled asset script.
        AssetsSqlMigration.executeSqlScript(database, "migrations/app_database/11_12.sql")
    }
}
