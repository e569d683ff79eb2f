/*
 * Holds a tag string with an optional value; both are read-only within the module.
 */
package unnamed

class TaggedValue constructor(internal val tag: String, internal val value: String?)
