/*
 * Merges in-memory app events into the on-disk event store. Both entry points are synchronized on
 * the object, so their read, merge and save cycles over EventDiskStore never interleave. Each
 * returns early while CrashLogger flags the class, and hands any throwable to
 * CrashLogger.handleThrowable instead of rethrowing it.
 */
package unnamed

import com.facebook.appevents.AccessTokenAppIdPair

object PersistedEventsWriter {
    @JvmField
    val initialValue: Int = 0

    @JvmStatic
    @Synchronized
    fun persistEvents(eventsToPersist: EventBridge) {
        if (CrashLogger.isCrashing(PersistedEventsWriter::class.java)) {
            return
        }
        try {
                val persistedEvents = EventDiskStore.readAndClear()
                // Each key's buffer is fetched under the bridge's lock. A key with no buffer
                // throws, which jumps to the catch before save runs, so nothing from the batch is
                // written.
                for (accessTokenAppId in eventsToPersist.stateKeys() as Set<AccessTokenAppIdPair>) {
                    val sessionEvents = synchronized(eventsToPersist) {
                        (eventsToPersist.target as HashMap<*, *>)[accessTokenAppId] as SessionEventsBuffer?
                    }
                    if (sessionEvents == null) {
                      throw IllegalStateException("Required value was null.".toString())
                    }

                    persistedEvents.addEvents(accessTokenAppId, sessionEvents.eventsToPersist())
                }
                EventDiskStore.save(persistedEvents)
        } catch (t: Throwable) {
            CrashLogger.handleThrowable(PersistedEventsWriter::class.java, t)
        }
    }

    @JvmStatic
    @Synchronized
    fun persistEvent(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: SessionEventsBuffer) {
        if (CrashLogger.isCrashing(PersistedEventsWriter::class.java)) {
            return
        }
        try {
                val persistedEvents = EventDiskStore.readAndClear()
                persistedEvents.addEvents(accessTokenAppIdPair, appEvents.eventsToPersist())

                EventDiskStore.save(persistedEvents)
        } catch (t: Throwable) {
            CrashLogger.handleThrowable(PersistedEventsWriter::class.java, t)
        }
    }
}
