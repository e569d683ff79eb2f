/*
 * Pairs an item id, which may be null, with a prerequisite id.
 */
package unnamed

class PrerequisiteLink(val itemId: String?, val prerequisiteId: String)
