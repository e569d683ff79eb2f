/*
 * Holds an immutable name paired with a boolean value, with data-class equality.
 */
package unnamed

data class GateKeeper(
    val name: String,
    val value: Boolean
)
