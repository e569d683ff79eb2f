/*
 * Stores colors in an int array whose size is fixed at construction. Setters copy into that array
 * rather than replacing it. Equality and hashing compare array contents.
 */
package unnamed

abstract class IntColorModel internal constructor(colors: IntArray?, size: Int): ColorModel {
    /**
     * A shorter source leaves trailing zeros, so size 4 with two colors gives [c0, c1, 0, 0]. A
     * longer source makes copyInto throw.
     */
    val values: IntArray = IntArray(size).apply {
        if (colors != null)
            colors.copyInto(this)
    }

    fun setValues(values: IntArray) {
        // Same bounds rule as construction: copying from a longer array throws and leaves the
        // length unchanged.
        values.copyInto(this.values)
    }

    fun copyFrom(color: IntColorModel) {
        color.values.copyInto(values)
    }

    fun setColorAt(index: Int, r: Int, g: Int, b: Int) {
        values[index] = IntColorUtils.pack(r, g, b)
    }

    override fun clone(): Any {
        return super<ColorModel>.clone()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IntColorModel

        if (!values.contentEquals(other.values)) return false

        return true
    }

    override fun hashCode(): Int {
        return values.contentHashCode()
    }

}
