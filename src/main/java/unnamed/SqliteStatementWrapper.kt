/*
 * Adapts a compiled SQLite statement to ItemStats; each read of timestamp or count executes the
 * statement again.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

class SqliteStatementWrapper(@JvmField val statement: SQLiteStatement) :
    SqliteProgram(statement), ItemStats {
  override val timestamp: Long
    get() = statement.executeInsert()
  override val count: Int
    get() = statement.executeUpdateDelete()
}
