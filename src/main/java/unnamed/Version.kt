/*
 * Holds the fixed version 1.8.20 as one packed integer, which drives comparison, equality and
 * hashing, and shares it as CURRENT.
 */
package unnamed

class Version : Comparable<Version> {

    val major: Int = 1
    val minor: Int = 8
    val patch: Int = 20

    val code: Int

    init {
        require(
            major in 0..0xff &&
                    minor in 0..0xff &&
                    patch in 0..0xff
        ) {
            "Version components are out of range: $major.$minor.$patch"
        }

        // Each part gets its own byte, so 1.8.20 packs to 65536 + 2048 + 20 = 67604.
        code = (major shl 16) or (minor shl 8) or patch
    }

    override fun compareTo(other: Version): Int {
        // Codes stay below 2^24, so this subtraction cannot overflow and its sign gives the order.
        return code - other.code
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVersion = other as? Version ?: return false
        return code == otherVersion.code
    }

    override fun hashCode() = code

    override fun toString() = "$major.$minor.$patch"

    companion object {
        @JvmField
        val CURRENT = Version()
    }
}
