/*
 * Moves the schema from version 12 to 13 by replacing NULLs in two workspec columns: network type
 * becomes 0, and content URI triggers become a zero-length blob.
 */
package unnamed

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

object Migration12To13 : Migration(12, 13) {
    override fun migrate(database: FrameworkSQLiteDatabase) {
        database.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ")
        database.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }
}
