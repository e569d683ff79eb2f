/*
 * Registers a NameValuePair listener and lists items for one category id.
 */
package unnamed

interface ItemRepository {

    fun registerListener(listener: NameValuePair)

    fun getItemsByCategory(onlyCategoryId: String): ArrayList<*>
}
