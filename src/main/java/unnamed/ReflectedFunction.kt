/*
 * Declares the modifier flags of a reflected function on top of both base interfaces.
 */
package unnamed

interface ReflectedFunction<out R> : CallableBase<R>, FunctionBase<R> {

    val isExternal: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isOperator: Boolean
    override val isSuspend: Boolean

}
