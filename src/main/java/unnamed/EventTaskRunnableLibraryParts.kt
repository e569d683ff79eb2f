// The Facebook SDK's app-event queueing that the decompiler merged into EventTaskRunnable.kt. The app
// does not use it; this file is left out of the build (pom exclusion list).
package unnamed

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import com.facebook.appevents.FlushReason
import java.util.concurrent.TimeUnit

/**
 * Only type 0 does any work. The two casts run before the try block, so if first is not the key
 * pair or second is not the event, a ClassCastException escapes run(). Any other type returns at
 * once.
 */
class EventTaskRunnableLibraryParts(val first: Any?, val type: Int, val second: Any?) : Runnable {
    override fun run() {
        when (type) {
            0	->	{
                val accessTokenAppId	=	first as AccessTokenAppIdPair
                val appEvent			=	second as AppEvent
                // While CrashLogger marks EventQueue as crashing, the event is skipped. Any
                // Throwable from the steps below is handed to CrashLogger and does not leave the
                // runnable.
                if	(!CrashLogger.isCrashing(EventQueue::class.java))	{
                    try	{
                        val collection	=	EventQueue.eventCollection
                        synchronized(collection)	{
                            // The add happens under the collection's lock. If there is no session
                            // state for the key, the ?. call adds nothing.
                            collection.getSessionState(accessTokenAppId)?.addEvent(appEvent)
                        }
                        // The count must be strictly above the threshold for an immediate flush.
                        // Otherwise one flush is scheduled 15 seconds out, and later events do not
                        // reschedule it while scheduledFlush is still set.
                        if	(EventLoggerImpl.getFlushBehavior()	!=	FlushBehavior.EXPLICIT_ONLY	&&	EventQueue.eventCollection.getEventCount()	>	EventQueue.flushThreshold)	{
                            EventQueue.flush(FlushReason.EVENT_THRESHOLD)
                        }	else	if	(EventQueue.scheduledFlush	==	null)	{
                            EventQueue.scheduledFlush	=	EventQueue.executor.schedule(EventQueue.flushRunnable,	15,	TimeUnit.SECONDS)
                        }
                    }	catch	(e:	Throwable)	{
                        CrashLogger.handleThrowable(EventQueue::class.java,	e)
                    }
                }
            }
        }
    }
}
