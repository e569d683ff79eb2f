// Library internals (Room's InvalidationTracker reset, WorkManager's ConstraintTrackingWorker
// delegation, material SearchView's show-keyboard runnable, a Firebase Installations callback) that
// R8 merged into the app's TaskRunner3 lambda class as modes 0 to 3. The app constructs TaskRunner3
// only with its own modes (4, 5), so these branches are kept here, out of the build (pom exclusion
// list).
package unnamed

import android.util.Log
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.material.search.SearchView
import java.util.Arrays

/**
 * Dispatches on kind to one of four actions on the target, casting it to the type that kind
 * expects. A wrong target type throws ClassCastException, and kinds outside 0 to 3 do nothing.
 */
object TaskRunner3LibraryParts {
    fun run(kind: Int, target: Any) {
        when(kind){
            3->{
                val f: com.google.firebase.installations.a = target as com.google.firebase.installations.a
                f.b(false)
            }
            2->{
                val s:SearchView = target as SearchView
                // Kind 2 focuses this view and announces the focus to accessibility services only
                // when requestFocus succeeded, then brings up the soft keyboard for it.
                val editText:View = s.E
                if(editText.requestFocus()){
                    editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                // With R set and a window insets controller available, the keyboard is shown
                // through the controller and the method returns. In every other case it falls
                // through to the InputMethodManager request below.
                if (s.R){
                    val imm = ViewUtils3.getWindowInsetsController(editText)
                    if (imm!=null){
                        // 8 is the IME insets type
                        imm.impl.show(8)
                        return
                    }
                }
                // SHOW_IMPLICIT asks for the keyboard without forcing it.
                CompatHelper.SystemServices.getSystemService(editText.context, InputMethodManager::class.java).showSoftInput(
                    editText,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
            1->{
                // Kind 1 runs the worker named in the input data in place of this one, but only
                // when the constraints of this worker's own spec are met. The outcome is reported
                // by setting the worker's future to Failure, to Retry, or to the delegate's own
                // future.
                val constraintTrackingWorker:ConstraintTrackingWorker = target as ConstraintTrackingWorker
                // nothing to do once the future has been cancelled
                if(constraintTrackingWorker.future.h !is AbstractFuture.b){
                    val className = constraintTrackingWorker.inputData.getString(
                        "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger2.get()
                    // Both a null and an empty class name fail the work at once, without creating
                    // anything.
                    if (className.isNullOrEmpty()) {
                        logger.error(WorkerTags.TAG, "No worker to delegate to.")
                        constraintTrackingWorker.future.set(
                            ListenableWorker.Result.Failure()
                        )
                    } else {
                        constraintTrackingWorker.delegate = constraintTrackingWorker.workerFactory
                            .a(
                                constraintTrackingWorker.applicationContext,
                                className,
                                constraintTrackingWorker.h
                            )
                        // A factory that returns no worker for the class also fails the work, here
                        // logged at debug level.
                        if (constraintTrackingWorker.delegate == null) {
                            logger.debug(WorkerTags.TAG, "No worker to delegate to.")
                            constraintTrackingWorker.future.set(
                                ListenableWorker.Result.Failure()
                            )
                        } else {
                            val zr: WorkManagerImpl = WorkManagerImpl.getInstance(constraintTrackingWorker.applicationContext)
                            val workSpecDao = zr.workDatabase.workSpecDao()
                            // When the spec is missing, the return inside the inline run block
                            // leaves TaskRunner3LibraryParts.run entirely. The work ends with
                            // Failure and no constraint check.
                            val workSpec = workSpecDao.getWorkSpec(
                                constraintTrackingWorker.id.toString())
                                ?: run {
                                    constraintTrackingWorker.future.set(
                                        ListenableWorker.Result.Failure()
                                    )
                                    return
                                }
                            // The tracker is loaded with just this one spec, so
                            // areAllConstraintsMet answers for this worker alone.
                            val workConstraintsTracker = ConstraintTracker(zr.trackers, constraintTrackingWorker)
                            workConstraintsTracker.replace(listOf(workSpec))
                            val workSpecId = constraintTrackingWorker.id.toString()
                            if (workConstraintsTracker.areAllConstraintsMet(workSpecId)) {
                                logger.debug(WorkerTags.TAG, "Constraints met for delegate $className")

                                try {
                                    // The delegate's startWork result is not awaited here. The
                                    // listener runs on the background executor once that future
                                    // completes.
                                    val future = constraintTrackingWorker.delegate!!.startWork()
                                    future.addListener(Runnable {
                                        // Under the lock in w, a set x turns the outcome into
                                        // Retry. Otherwise setFuture makes this worker's future
                                        // follow the delegate's, result and cancellation included.
                                        synchronized(constraintTrackingWorker.w) {
                                            if (constraintTrackingWorker.x) {
                                                constraintTrackingWorker.future.set(ListenableWorker.Result.Retry())
                                            } else {
                                                constraintTrackingWorker.future.setFuture(future);
                                            }
                                        }
                                    }, constraintTrackingWorker.backgroundExecutor)
                                } catch (th: Throwable) {
                                    val TAG = WorkerTags.TAG
                                    val format = String.format(
                                        "Delegated worker %s threw exception in startWork.",
                                        className)
                                    // The logger must be a LogcatLogger or this cast throws. The
                                    // stack trace is only written when its level is Log.DEBUG (3)
                                    // or lower.
                                    if ((logger as Logger2.LogcatLogger).loggingLevel <= Log.DEBUG) {
                                        Log.d(TAG, format, th)
                                    }
                                    // The same lock and flag as in the listener decide between
                                    // Failure and Retry when startWork itself throws.
                                    synchronized(constraintTrackingWorker.w) {
                                        if (!constraintTrackingWorker.x) {
                                            constraintTrackingWorker.future.set(
                                                ListenableWorker.Result.Failure()
                                            )
                                        } else {
                                            logger.debug(
                                                TAG, "Constraints were unmet, Retrying.")
                                            constraintTrackingWorker.future.set(
                                                ListenableWorker.Result.Retry())
                                        }
                                    }
                                }

                            } else {
                                // Unmet constraints end in Retry, without calling startWork on the
                                // delegate that was just created.
                                logger.debug(
                                    WorkerTags.TAG, String.format(
                                        "Constraints not met for delegate %s. Requesting retry.",
                                        className)
                                )
                                constraintTrackingWorker.future.set(
                                    ListenableWorker.Result.Retry()
                                )
                            }
                        }
                    }
                }
            }
            0->{
                // Kind 0 resets the tracker. Holding trackerLock, it clears initialized, then
                // marks every table as unobserved and sets needsSync under the observed-table
                // tracker's own monitor.
                val tracker:InvalidationTracker = target as InvalidationTracker
                synchronized(tracker.trackerLock) {
                    tracker.initialized = false;
                    val observedTableTracker = tracker.observedTableTracker
                    // The locks are taken trackerLock first, then observedTableTracker. Other code
                    // holding both has to keep this order, or the two can deadlock.
                    synchronized(observedTableTracker) {
                        Arrays.fill(observedTableTracker.tableObserved, false)
                        observedTableTracker.needsSync = true
                    }
                }
            }
        }
    }
}
