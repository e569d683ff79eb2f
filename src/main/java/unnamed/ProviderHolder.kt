/*
 * Wraps one ProvidedValue, exposed to Java as a plain delegate field.
 */
package unnamed

class ProviderHolder(@JvmField val delegate: ProvidedValue)
