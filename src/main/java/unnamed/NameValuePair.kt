package unnamed

/**
 * Immutable pair. The name is required; the value may be null.
 */
class NameValuePair
/**
 * Default Constructor taking a name and a value. The value may be null.
 *
 * @param name The name.
 * @param value The value.
 */
(
    val name: String,
    val value: String?
    )
