/*
 * Callback with one method for integer progress and one for a completed result.
 */
package unnamed

interface ResultListener2 {
    fun onProgress(progress: Int)
    fun onComplete(file: kotlinx.coroutines.c.b)
}
