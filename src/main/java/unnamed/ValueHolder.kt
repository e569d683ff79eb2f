/*
 * Joins ValueSource and ValueSink into one interface that adds no members.
 */
package unnamed

interface ValueHolder<T> : ValueSource, ValueSink
