/*
 * Single-method callback that receives each new value of type T.
 */
package unnamed

interface ValueObserver<T> {
    fun onChanged(t: T)
}
