/*
 * Open subclass of kotlin.text.a that declares no members.
 */
package unnamed

public open class CharSequenceHelper : kotlin.text.a()
