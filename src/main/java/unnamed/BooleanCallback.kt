/*
 * Single-method callback through which a yes-or-no result is delivered.
 */
package unnamed

interface BooleanCallback {
    fun onResult(approved: Boolean)
}
