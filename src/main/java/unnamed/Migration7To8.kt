/*
 * Moves the work database from version 7 to 8 by indexing `period_start_time`. IF NOT EXISTS keeps
 * reruns from failing.
 */
package unnamed

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class Migration7To8 : Migration2(7, 8) {

    companion object {
        /**
         * A single shared instance, exposed as a static field.
         */
        @JvmField
        val MIGRATION_7_8 = Migration7To8()
    }

    override fun migrate(database: FrameworkSQLiteDatabase) {
        database.execSQL("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ")
    }
}
