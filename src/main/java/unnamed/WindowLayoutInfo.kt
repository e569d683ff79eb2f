/*
 * Holds a list of BoundsProvider display features as a value. Equality and hash code come from the
 * list, and toString joins the elements inside a fixed wrapper.
 */
package unnamed

class WindowLayoutInfo(
    val displayFeatures: List<BoundsProvider>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means a subclass instance never equals a plain WindowLayoutInfo,
        // even when the lists match.
        if (other == null || WindowLayoutInfo::class.java != other.javaClass) return false
        val info =
            other as WindowLayoutInfo
        return displayFeatures == info.displayFeatures
    }

    override fun hashCode(): Int {
        return displayFeatures.hashCode()
    }

    override fun toString(): String {
        return displayFeatures.joinToString(", ", "WindowLayoutInfo{ DisplayFeatures[", "] }")
    }
}
