package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Shared statement that binds an entity and executes it.
 *
 * @param E The type of the entity that is bound.
 */
abstract class BindStatement<E>(database: RoomDatabase, i: Int) :
    SharedSQLiteStatement(database) {

    fun execute(entity: E) {
        val statement = acquire()
        try {
            bind(statement, entity)
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }

    abstract fun bind(statement: SupportSQLiteStatement, entity: E)
}
