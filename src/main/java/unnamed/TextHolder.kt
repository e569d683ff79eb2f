/*
 * A mutable holder for one nullable string, exposed as a field.
 */
package unnamed

class TextHolder {
    @JvmField
    var text: String? = null
}
