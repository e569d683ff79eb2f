/*
 * Source with no state: getState always returns null, and isActive reports the constructor flag.
 */
package unnamed

class EmptyState(val active: Boolean) : StatefulSource{


	override fun isActive(): Boolean {
			return active
	}

	override fun getState(): ImmediateDispatcher? {
		return null
	}

	override fun toString(): String {
		return "Empty{" +
				(if (active) "Active" else "New") +
				'}'
	}
}
