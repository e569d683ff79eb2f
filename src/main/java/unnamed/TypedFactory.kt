/*
 * Pairs a CacheEntry type's Class with a dm0 over ParameterHolder and that type.
 */
package unnamed

class TypedFactory<T: CacheEntry>(@JvmField val type:Class<T>, @JvmField val factory: dm0<ParameterHolder,T>)
