/*
 * An ItemStats implementation that declares no members of its own.
 */
package unnamed

class NoOpCallback : ItemStats
