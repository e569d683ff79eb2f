/*
 * Receives three events: a selected WorkSpecProgress, a name string, and a dismissal.
 */
package unnamed

interface ResultCallback {
    fun onSelected(progress:WorkSpecProgress)
    fun onName(name:String)
    fun onDismiss()
}
