/*
 * Declares keyed reads of string lists and writes of string sets.
 */
package unnamed

interface StringListStore {
    fun getStringList(key: String): ArrayList<*>

    fun putStringSet(key: String, value: Set<String>)
}
