// A Room InvalidationTracker internal (removing an observer and syncing its tables' triggers) that
// R8 merged into the app's SwitchTaskRunnable lambda class as type 0. The app constructs
// SwitchTaskRunnable only with its own types, so this branch is kept here, out of the build (pom
// exclusion list).
package unnamed

import java.util.Arrays

object SwitchTaskRunnableLibraryParts {
  fun run(type: Int, target: Any) {
    when (type) {
      0 -> {
        val observerBinding = target as ObserverBinding
        val invalidationTracker = observerBinding.tracker
        val wrapper = observerBinding.observer
        // Removal happens under the observer map lock. A null result means the observer was
        // already gone, and then nothing else is done.
        val removedWrapper = synchronized(invalidationTracker.observerMap) { invalidationTracker.observerMap.remove(wrapper) }
        if (removedWrapper != null) {
          val tracker = invalidationTracker.flags
          // Works on a copy of the ids, so the loop below never reads the removed wrapper's own
          // array.
          val tableIds = Arrays.copyOf(removedWrapper.tableIds, removedWrapper.tableIds.size)
          var needTriggerSync = false
          // A table whose last observer goes away needs its triggers synced again.
          synchronized(tracker) {
            for (tableId in tableIds) {
              // The post-decrement compares the old value, so a count going from 1 to 0 matches
              // here.
              if (tracker.counts[tableId]-- == 1L) {
                needTriggerSync = true
                tracker.dirty = true
              }
            }
          }
          // Triggers are synced outside the flags lock, and only when db.l() returns true.
          if (needTriggerSync) {
            val db = invalidationTracker.database
            if (db.l()) invalidationTracker.syncTriggers(db.g().writableDb())
          }
        }
      }
    }
  }
}
