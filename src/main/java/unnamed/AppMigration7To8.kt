package unnamed

import android.database.sqlite.SQLiteDatabase
import com.dravorio.maker.instagram.post.reactiveandroid.internal.database.migration.Migration
import com.dravorio.maker.instagram.post.reactiveandroid.internal.utils.AssetsSqlMigration

/**
 * The app database's step from 7 to 8. The file name differs from the class name because
 * unnamed/Migration7To8.kt holds WorkManager's own workspec migration, which stays out of the build.
 */
class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SQLiteDatabase) {
        // Moves the schema from version 7 to 8 by running the bundled asset script.
        AssetsSqlMigration.executeSqlScript(database, "migrations/app_database/7_8.sql")
    }
}
