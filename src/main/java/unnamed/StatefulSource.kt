/*
 * Exposes whether the source is active and its current EntryList.
 */
package unnamed

interface StatefulSource {
    val isActive: Boolean

    val entries: EntryList
}
