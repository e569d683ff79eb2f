/*
 * Job that receives a possibly null CancellableJob through onResult.
 */
package unnamed

interface ResultListener3 : Job {
    fun onResult(result: CancellableJob?)
}
