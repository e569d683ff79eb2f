/*
 * A base for value transformers, with a toString built from the class name and identity hash.
 */
package unnamed

abstract class Transformer {
  abstract fun transform(value: Any?): Any?

  final override fun toString(): String {
    return this.javaClass.simpleName + "@" + ExecutorProvider.identityHashHex(this)
  }
}
