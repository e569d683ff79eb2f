/*
 * Holds a copy of a Rect's four edges as an immutable value with equality and hashing by edge, so
 * instances can be compared or used as keys; toRect builds a new Rect each call.
 */
package unnamed

import android.graphics.Rect

class Bounds(rect: Rect) {
    val left: Int = rect.left
    val top: Int = rect.top
    val right: Int = rect.right
    val bottom: Int = rect.bottom

    fun toRect(): Rect {
        return Rect(this.left, this.top, this.right, this.bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance is never equal to a Bounds.
        if (Bounds::class.java != other?.javaClass) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Gives, for edges 0, 0, 10, 20: "Bounds { [0,0,10,20] }".
        sb.append(Bounds::class.java.simpleName)
          .append(" { [").append(left).append(',').append(top).append(',').append(right).append(',')
          .append(bottom).append("] }")
        return sb.toString()
    }

}
