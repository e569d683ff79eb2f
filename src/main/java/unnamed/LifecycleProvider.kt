package unnamed

import androidx.lifecycle.Lifecycle

/** Implemented by those who can provide a lifecycle. */
interface LifecycleProvider {
  /** The lifecycle of this provider. */
  val lifecycle: Lifecycle
}
