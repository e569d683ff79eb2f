/*
 * Adds a nullable Class accessor to a TypeContainer.
 */
package unnamed

interface ClassProvider : TypeContainer {
    val providedClass: Class<*>?
}
