/*
 * Holds a failure cause with an atomic 0/1 handled flag, and prints itself as class name plus
 * cause.
 */
package unnamed

import kotlinx.atomicfu.atomic

public open class CompletedExceptionally(
  @JvmField
  public val cause: Throwable,
  handled: Boolean
) {
  private val _handled = atomic(if (handled) 1 else 0)
  final override fun toString(): String = "${this::class.java.simpleName}[$cause]"
}
