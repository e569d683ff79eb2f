/*
 * Declares PaletteQueryHelper, an internal SqliteDatabase subclass with no members of its own.
 */
package unnamed

internal class PaletteQueryHelper : SqliteDatabase
