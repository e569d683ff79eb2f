/*
 * Describes an action by its action string, minimum version and name.
 */
package unnamed

interface VersionedAction {

    val action: String

    val minVersion: Int

    fun name(): String
}
