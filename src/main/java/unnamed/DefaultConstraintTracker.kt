/*
 * An open, empty subclass of CollectionUtils that adds no members.
 */
package unnamed

open class DefaultConstraintTracker : CollectionUtils() {
}
