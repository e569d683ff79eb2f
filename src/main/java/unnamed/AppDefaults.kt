package unnamed

object AppDefaults {

    @JvmField
    val defaultIndicatorOptions = CoroutineDispatcher2.default

    @JvmField
    val defaultConfig: IoDispatcher

    init {
        // Touches the coroutines class so it is initialized before the second field is set.
        kotlinx.coroutines.f.x
        defaultConfig = IoDispatcher.instance
    }

}
