/*
 * A lock-free state cell that callers race to resume, cancel or register into. All changes go
 * through compare-and-set on the volatile state field by way of STATE_UPDATER. tryResumeState
 * claims an Incomplete waiter with an element, or appends the element to a copy-on-write list of
 * registrations. It reports the result as a code, and matches turns that code into a boolean.
 * handleCancellation swaps in the cancelled marker unless the state is already completed. invoke
 * routes cancellation callbacks there.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

public class SuspendCancellable<R> : CancelHandler(), CoroutineHandler, DisposeHandle {
  /**
   * Starts as null and later holds an Incomplete waiter, a completion or cancellation marker, the
   * registered marker, or a list of registered elements.
   */
  @Volatile
  private var state: Any? = null
  inner class CancelledMarker
  public override fun matches(clause: Any?, result: Any?): Boolean {
    // Has the side effect of changing state, and is true only when this call claimed an Incomplete
    // state.
    return tryResumeState(clause) == 0
  }
  public override fun handleCancellation(e: Throwable?) {
    while (true) {
      val updater = STATE_UPDATER
      val currentState = updater.get(this)
      // A completed state is final, and the cause argument is not used.
      if (currentState === CoroutineUtils.COMPLETED_STATE) {
        return
      }
      val cancelledState = CoroutineUtils.CANCELLED_STATE
      // retry while the state is unchanged, reread it otherwise
      while (true) {
        if (updater.compareAndSet(this, currentState, cancelledState)) {
          return
        }
        if (updater.get(this) !== currentState) {
          break
        }
      }
    }
  }
  public override fun invoke(cause: Throwable?) {
    handleCancellation(cause)
  }
  public override val context: CoroutineContext?
    get() = null
  // 3: completed or cancelled marker, 2: cancelled, 1: element registered, 0: element selected
  fun tryResumeState(element: Any?): Int {
    while (true) {
      val updater = STATE_UPDATER
      val currentState = updater.get(this)
      // A waiting state takes the element as its selection; a lost race reads the state again.
      if (currentState is Incomplete) {
        if (updater.compareAndSet(this, currentState, element)) return 0
        continue
      }
      if (currentState == CoroutineUtils.COMPLETED_STATE || currentState is SuspendCancellable<*>.CancelledMarker) {
        return 3
      }
      if (currentState == CoroutineUtils.CANCELLED_STATE) {
        return 2
      }
      // The first registration replaces the marker with a one-element list. For example,
      // registering a gives [a], and then b gives a new list [a, b].
      if (currentState == CoroutineUtils.REGISTERED_STATE) {
        val singleList = listOf(element)
        var added = false
        do {
          if (updater.compareAndSet(this, currentState, singleList)) {
            added = true
            break
          }
        } while (updater.get(this) === currentState)
        if (added) {
          return 1
        }
        continue
      }
      // Any state other than the handled ones is rejected, so new state kinds must be added to the
      // checks above.
      if (currentState !is List<*>) {
        throw IllegalStateException("Unexpected state: $currentState")
      }
      // Copies the list before adding, so a list already published in state is never changed, and
      // a failed compare-and-set throws the copy away.
      val newList = currentState.toMutableList()
      newList.add(element)
      var added = false
      do {
        if (updater.compareAndSet(this, currentState, newList)) {
          added = true
          break
        }
      } while (updater.get(this) === currentState)
      if (added) {
        return 1
      }
    }
  }
  companion object {
    @JvmField
    val STATE_UPDATER:  AtomicReferenceFieldUpdater<SuspendCancellable<*>, Any> = AtomicReferenceFieldUpdater.newUpdater(
      SuspendCancellable::class.java,
      Any::class.java,
      "state"
    )
  }
  /**
   * Segment callbacks are accepted and ignored.
   */
  public override fun onItemAction(segment: Segment<*>, index: Int) {}
}
