package unnamed

/** A category page came into view: it loads its stickers if it has none listed yet. */
class FragmentCommand(val mode: Int, val fragment: GraphicsListFragment) : Runnable {
    override fun run() {
        val isEmpty = try {
            fragment.mGraphicsListAdapter.differ.currentList.isEmpty()
        } catch (e: UninitializedPropertyAccessException) {
            true
        }
        if (isEmpty) fragment.loadGraphics()
    }
}
