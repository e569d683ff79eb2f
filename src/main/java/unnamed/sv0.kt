/*
 * Builds an eo2 for a requested class by invoking the b of each initializer whose a equals that
 * class, passing the extras along.
 */
package unnamed

import androidx.lifecycle.q

class sv0(
    vararg initializers: go2<*>
) : q.b {
    val a: Array<out go2<*>> = initializers

    override fun b(modelClass: Class<*>, extras: ld1): eo2 {
        var created: eo2? = null
        for (initializer in a) {
            // The loop does not stop at a match, so the last matching initializer wins; a result
            // that is not an eo2 leaves null, which ends in IllegalArgumentException.
            if (initializer.a == modelClass) {
                val result = initializer.b.invoke(extras)
                created = if (result is eo2) result else null
            }
        }
        return created
            ?: throw IllegalArgumentException("No initializer set for given class ".plus(modelClass.getName()))
    }
}
