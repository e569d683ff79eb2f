/*
 * Contract for checking, loading, saving and removing stored entries by id.
 */
package unnamed

interface StorageBackend {
    fun hasKey(ungroupedId: String): Boolean

    fun load(ungroupedId: String): ArrayList<*>?
    fun save(list: PrerequisiteLink)
    fun remove(ungroupedId: String): Boolean

}
