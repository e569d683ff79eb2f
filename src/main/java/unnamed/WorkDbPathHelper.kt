/*
 * Holds a log tag and the suffixes of the journal, shared-memory and write-ahead-log files SQLite
 * keeps beside a database.
 */
package unnamed

object WorkDbPathHelper {

    val TAG = WorkLogger.tagWithPrefix("WrkDbPathHelper")

    val SUFFIXES = arrayOf("-journal", "-shm", "-wal")

}
