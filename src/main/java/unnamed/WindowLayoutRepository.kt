/*
 * Fans window-layout updates from a SidecarCompat out to listeners registered per activity. Add
 * and remove run under the companion lock. The first listener for an activity starts sidecar
 * tracking, and removing the last one stops it. SidecarListener stores each result in
 * lastLayoutInfo on every record for that activity and runs delivery on that record's executor. A
 * later registration for the same activity therefore gets the stored layout straight away. Without
 * a sidecar, callers get an empty WindowLayoutInfo and nothing is recorded.
 */
package unnamed

import android.app.Activity

import androidx.window.layout.SidecarCompat

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

public class WindowLayoutRepository constructor(sidecar: SidecarCompat?) : WindowLayoutProvider {

    @JvmField
    public val sidecar: ActivityCallbacks? = sidecar

    /**
     * Because this is a CopyOnWriteArrayList, onResult can iterate it while registrations change
     * it, without ConcurrentModificationException.
     */
    public val listeners: CopyOnWriteArrayList<ListenerRecord> = CopyOnWriteArrayList()

    init {
        sidecar?.also {
            it.setExtensionCallback(SidecarListener())
        }
    }

    override fun addWindowLayoutInfoListener(
        activity: Activity,
        executor: WindowLayoutExecutor,
        callback: WindowLayoutConsumer
    ) {
        lock.withLock {
            val areSelf = sidecar
            if (areSelf == null) {
                // With no sidecar, the callback runs directly on the calling thread rather than
                // through the executor, and no record is kept.
                callback.accept(WindowLayoutInfo(emptyList()))
                return
            }
            // This is checked before the new record is added, so it tells whether the activity
            // already had listeners.
            val isNotEmpty = listeners.any { it.activity == activity }
            val listenerRecord = ListenerRecord(
                activity,
                executor,
                callback
            )
            listeners.add(listenerRecord)

            if (isNotEmpty) {
                // Hand the new listener the layout already known for this activity
                listeners.first { it.activity == activity }
                    .lastLayoutInfo
                    ?.let { layoutInfo ->
                        listenerRecord.lastLayoutInfo = layoutInfo
                        // The hand-off happens only if an earlier record for this activity has
                        // received an update; otherwise the new record waits for the next
                        // onResult.
                        executor.execute(SwitchRunnable(listenerRecord, 0, layoutInfo))
                    }
            } else {
                areSelf.onActivityStarted(activity)
            }
        }
    }

    override fun removeWindowLayoutInfoListener(callback: ResultCallback2<WindowLayoutInfo>): Unit = listeners.let { listener ->
        synchronized(lock) {
            sidecar?.also { areSelf ->
                listener
                    .filter { it.callback === callback }
                    .also { selectedElements ->
                        listener.removeAll(selectedElements)

                        // removeAll runs first, so tracking stops only for activities that have no
                        // remaining record.
                        selectedElements.forEach { element ->
                            if (!listener.any { element.activity == it.activity }) {
                                areSelf.onActivityStopped(element.activity)
                            }
                        }
                    }
            }
        }
        return@let
    }

    public class ListenerRecord constructor(
        public val activity: Activity,
        executor: WindowLayoutExecutor,
        callback: WindowLayoutConsumer
    ) {

        public val executor: Executor = executor

        public val callback: ResultCallback2<WindowLayoutInfo> = callback

        /**
         * Null until the first layout reaches this record, either through onResult or through the
         * hand-off at registration.
         */
        public var lastLayoutInfo: WindowLayoutInfo? = null
    }

    public inner class SidecarListener : ActivityCallbacks.ResultCallback {
        override fun onResult(activity: Activity, layoutInfo: WindowLayoutInfo): Unit = listeners.forEach { listenerRecord ->
            return@forEach if (listenerRecord.activity != activity) {
            } else {
                listenerRecord.lastLayoutInfo = layoutInfo
                listenerRecord.executor.execute(SwitchRunnable(listenerRecord, 0, layoutInfo))
            }
        }
    }

    public companion object {
        @JvmField
        @Volatile
        public var instance: WindowLayoutRepository? = null

        public val lock: ReentrantLock = ReentrantLock()
    }
}
