/*
 * Single shared instance of OneDimensionalWriter with no members of its own.
 */
package unnamed

object DefaultTransition : OneDimensionalWriter()
