package unnamed

/**
 * Callback that receives a [Segment] and a position.
 */
fun interface OnItemActionListener {

    /**
     * @param segment The [Segment] concerned.
     * @param position The position passed along with the [Segment].
     */
    fun onItemAction(segment: Segment<*>, position: Int)
}
