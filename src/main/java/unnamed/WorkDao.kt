/*
 * Declares persistence operations for scheduled work entries, keyed by string id. They cover
 * inserting, fetching and deleting entries, querying them by name, tag, time, dependency or
 * pending, scheduled and running state, and updating state, times, a counter and output data.
 * Several updates return an Int, and the lists are untyped ArrayList values.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.work.WorkInfo
import java.util.ArrayList

@SuppressLint("UnknownNullness")
interface WorkDao {
    fun delete(id: String)

    fun getAll(): ArrayList<*>

    fun getPending(): ArrayList<*>

    fun reset(id: String)

    fun hasPending(): Boolean

    fun updateTime(id: String, time: Long): Int

    fun getByName(name: String): ArrayList<*>

    fun getIdsByName(name: String): ArrayList<*>

    fun getSince(time: Long): ArrayList<*>

    fun getState(id: String): WorkInfo.State?

    fun getScheduled(limit: Int): ArrayList<*>

    fun get(id: String): WorkEntry?

    fun incrementCount(id: String): Int

    fun setTime(id: String, time: Long)

    fun insert(entry: WorkEntry)

    fun setState(state: WorkInfo.State, id: String): Int

    fun getIdsByTag(tag: String): ArrayList<*>

    fun getDependents(id: String): ArrayList<*>

    fun resetCount(id: String): Int

    fun getRunning(): ArrayList<*>

    fun setOutput(id: String, output: androidx.work.b)

    fun countAll(): Int
}
