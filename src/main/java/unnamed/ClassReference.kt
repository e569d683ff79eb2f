/*
 * Wraps a Java Class, with equality and hash taken from it.
 */
package unnamed

class ClassReference(val jClass: Class<*>) : ClassProvider {
    override val providedClass: Class<*>
        get() = jClass

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun toString(): String {
        // The text says that Kotlin reflection is not available.
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
