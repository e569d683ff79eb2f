/*
 * A closeable database interface that contains no logic. Transaction ordering, locking and what
 * queryWithSignal does when cancelled all depend on the implementing class. Statements come back
 * as ItemStats and query results as Cursors.
 */
package unnamed

import android.database.Cursor
import android.os.CancellationSignal
import java.io.Closeable

public interface SqliteDatabase : Closeable {
	public abstract fun compileStatement(sql: String): ItemStats
	public abstract fun beginTransaction(): Unit
	public abstract fun endTransaction(): Unit
	public abstract fun execSQL(sql: String): Unit
	public abstract fun inTransaction(): Boolean
	public abstract fun isDbLockedByCurrentThread(): Boolean
	public abstract fun isOpen(): Boolean
	public abstract fun query(query: SqliteQuery): Cursor
	public abstract fun queryWithSignal(query: SqliteQuery, cancellationSignal: CancellationSignal): Cursor
	public abstract fun setTransactionSuccessful(): Unit
	public abstract fun yieldIfContended(): Unit
}
