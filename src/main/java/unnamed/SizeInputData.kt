/*
 * Immutable size input value: a view type with width and height, compared, hashed and printed by
 * value.
 */
package unnamed

import com.dravorio.maker.instagram.post.croppy.inputview.SizeInputViewType

class SizeInputData(val type: SizeInputViewType, val widthValue: Float, val heightValue: Float) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SizeInputData) {
            return false
        }
        val actualOther = other
        if (type != actualOther.type) {
            return false
        }
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // matching Float.hashCode so equal objects hash alike.
        return if (java.lang.Float.compare(widthValue, actualOther.widthValue) != 0) {
            false
        } else java.lang.Float.compare(
            heightValue,
            actualOther.heightValue
        ) == 0
    }

    override fun hashCode(): Int {
        return ((type.hashCode() * 31
                + java.lang.Float.hashCode(widthValue)) * 31
                + java.lang.Float.hashCode(heightValue))
    }

    override fun toString(): String {
        return "SizeInputData(type=" + type + ", widthValue=" + widthValue + ", heightValue=" + heightValue + ")"
    }
}
