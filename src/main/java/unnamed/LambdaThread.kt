/*
 * Runs the given block as the thread body when start is called.
 */
package unnamed

class LambdaThread(
  val block: () -> Unit
) : Thread() {
  override
  public fun run(): Unit = block()
}
