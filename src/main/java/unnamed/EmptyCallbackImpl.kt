/*
 * Implements BinaryWriter with an empty body and adds no members.
 */
package unnamed

class EmptyCallbackImpl : BinaryWriter {
}
