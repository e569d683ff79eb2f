/*
 * Both invoke entry points lead to invoke2, which guards the handler call with an atomic flag.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/** Passes the cause to [handler] on the first invocation only. */
public class OnceInvokeHandler(handler: ChildJobHandle) : AbstractScreenTask() {
  @JvmField public val handler: (Throwable?) -> Unit = handler

  @Volatile private var _invoked: Int = 0

  override fun invoke(cause: Throwable?) {
    invoke2(cause)
  }

  override fun invoke2(cause: Throwable?) {
        // The updater flips _invoked from 0 to 1 atomically, so among concurrent callers only the
        // winner runs the handler. The flag is never reset.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

  public companion object {
    @JvmField
    public val invokedUpdater: AtomicIntegerFieldUpdater<OnceInvokeHandler> =
      AtomicIntegerFieldUpdater.newUpdater(OnceInvokeHandler::class.java, "_invoked")
  }
}
