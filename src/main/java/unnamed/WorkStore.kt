/*
 * Holds two untyped fields, lock and store, whose meaning depends on which constructor built the
 * object. Each method casts them to the types it expects, so it works only on an instance built by
 * the matching constructor. The no-argument constructor makes lock a private monitor and store a
 * LinkedHashMap from WorkId to ProviderHolder. containsId, removeById, removeByWorkSpecId and
 * getOrCreate all synchronize on that lock, so their map reads and writes never interleave.
 */
package unnamed

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.internal.ads.zzall
import com.google.android.gms.internal.ads.zzfdp
import java.io.Serializable

class WorkStore : ResultCallback, InitializerAction, ErrorDispatcher, DataSourceFactory {
    @JvmField
    val lock: Any

    @JvmField
    val store: Any

    /**
     * Kotlin picks this overload when the second argument is Serializable, so it stores the
     * arguments in the opposite order to the Any, Any constructor.
     */
    constructor(lock: Any, store: Serializable) {
        this.lock = lock
        this.store = store
    }

    // The first argument is kept as the store, the second as the lock.
    constructor(store: Any, lock: Any) {
        this.store = store
        this.lock = lock
    }

    constructor(lock: String, store: zzall) {
        this.lock = lock
        this.store = store
    }

    constructor(lock: RemoteListener, store: RemoteRequest) {
        this.lock = lock
        this.store = store
    }

    /**
     * Keeps the application context rather than the passed one; createProvider depends on this
     * pairing.
     */
    constructor(context: Context) {
        val server = Server3()
        lock = context.applicationContext
        store = server
    }

    // A fresh lock guarding a map of work ids to their holders.
    constructor() {
        lock = Any()
        store = LinkedHashMap<Any?, Any?>()
    }

    /**
     * A RemoteException from delivery is logged with an empty message, not rethrown.
     */
    override fun onResult(result: RemoteResult) {
        try {
            (lock as RemoteListener).deliver(result.unwrap())
        } catch (e: RemoteException) {
            ErrorLogger2.e("", e)
        }
    }

    fun containsId(id: WorkId): Boolean {
        var containsKey: Boolean
        synchronized(lock) { containsKey = (store as MutableMap<Any?, Any?>).containsKey(id) }
        return containsKey
    }

    /**
     * Expects a Context as lock and a String id as store.
     */
    override fun initialize(initializer: Initializer) {
        val context = lock as Context
        val id = store as String
        initializer.start(ContextHolder2(context), id, context.packageName)
    }

    /**
     * Returns null when the id is absent.
     */
    fun removeById(id: WorkId): ProviderHolder? {
        var holder: ProviderHolder?
        synchronized(lock) { holder = (store as MutableMap<Any?, Any?>).remove(id) as ProviderHolder? }
        return holder
    }

    /**
     * Matches are copied first and removed afterwards, since removing during iteration of entries
     * would throw ConcurrentModificationException. The result is empty when nothing matches.
     */
    fun removeByWorkSpecId(str: String): List<*> {
        var result: List<*>
        synchronized(lock) {
            val map = store as MutableMap<Any?, Any?>
            val linkedHashMap = LinkedHashMap<Any?, Any?>()
            for (entry in map.entries) {
                if ((entry.key as WorkId).workSpecId == str) {
                    linkedHashMap[entry.key] = entry.value
                }
            }
            for (key in linkedHashMap.keys) {
                (store as MutableMap<Any?, Any?>).remove(key as WorkId)
            }
            result = CollectionUtils2.toList(linkedHashMap.values)
        }
        return result
    }

    /**
     * Repeated calls with an equal id return the same stored holder.
     */
    fun getOrCreate(id: WorkId): ProviderHolder {
        val obj: ProviderHolder
        synchronized(lock) {
            val map = store as MutableMap<Any?, Any?>
            var holder = map[id]
            if (holder == null) {
                holder = ProviderHolder(id)
                map[id] = holder
            }
            obj = holder as ProviderHolder
        }
        return obj
    }

    /**
     * lock must be an ErrorSource whose source is a zzfdp, and store must be the Throwable.
     */
    override fun deliverError(message: Any?) {
        val errorSource = lock as ErrorSource
        val error = store as Throwable
        (message as ErrorListener).onError(errorSource.source as zzfdp, errorSource.detail, error)
    }

    /**
     * Only valid for instances built from a Context.
     */
    override fun createProvider(): DataSource3 {
        return ContextDataSource(lock as Context, (store as Server3).createProvider())
    }
}
