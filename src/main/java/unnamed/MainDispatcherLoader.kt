/*
 * Builds the main-thread coroutine dispatcher once, when the object is first initialized. It picks
 * the highest-priority factory from MainDispatcherServices. A factory that throws is reported
 * through errorHint and then treated as absent, so every failure ends in the missing-module
 * IllegalStateException.
 */
package unnamed

object MainDispatcherLoader {

    val mainDispatcher: CoroutineDispatcherIO? = loadMainDispatcher()

    private fun loadMainDispatcher(): CoroutineDispatcherIO? {
        // A SecurityException while reading the property yields null rather than stopping the
        // load.
        val fastServiceLoader = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        // The setting is read but its value is not used
        fastServiceLoader?.toBoolean()
        return try {
            val factories = MainDispatcherServices.factoryIterator().asSequence().toList()
            // The provider with the highest priority creates the dispatcher
            val factory = factories.maxByOrNull { it.priority() }
            var dispatcher: CoroutineDispatcherIO? = null
            if (factory != null) {
                try {
                    // The full provider list is passed to the chosen factory along with the call.
                    dispatcher = factory.createDispatcher(factories)
                } catch (e: Throwable) {
                    // The hint's result is discarded, so the dispatcher stays null and the
                    // missing-module exception follows.
                    factory.errorHint()
                }
            }
            dispatcher
                ?: throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
        } catch (e: Throwable) {
            // Rethrown unchanged, so a failure surfaces on first access to the object.
            throw e
        }
    }
}
