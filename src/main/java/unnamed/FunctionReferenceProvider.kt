package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Interface that declares that the implementer can provide a [FunctionReferenceImpl].
 */
public fun interface FunctionReferenceProvider {
    /**
     * There is a single abstract method, so a lambda can implement this interface.
     */
    public fun getFunctionReference(): FunctionReferenceImpl
}
