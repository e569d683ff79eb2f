/*
 * An OnItemActionListener whose onItemAction always throws NullPointerException.
 */
package unnamed

class StubAdapter<E> : OnItemActionListener {
    override fun onItemAction(path: Segment<*>, actionType: Int) = throw NullPointerException()
}
