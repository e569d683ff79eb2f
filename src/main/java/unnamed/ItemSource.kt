/*
 * Declares no members beyond those inherited from ValueMapper for type E.
 */
package unnamed

interface ItemSource<E> : ValueMapper<E>
