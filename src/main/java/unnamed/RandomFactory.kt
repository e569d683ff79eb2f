package unnamed

import kotlin.random.Random

open class RandomFactory : SuppressedExceptionHandler() {

    /** Android API level read by reflection, or null when it is unavailable or not positive. */
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = (try {
            // Read by reflection so the lookup also works where Android classes are absent; any
            // failure yields null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        })?.takeIf { it > 0 }
    }

    final override fun createRandom(): Random {
        val sdkInt = SdkVersion.sdkInt
        // A null level or API 34 and above gets SecureRandomImpl; lower levels get
        // DefaultRandomImpl.
        return if (sdkInt == null || sdkInt >= 34) {
            SecureRandomImpl()
        } else {
            DefaultRandomImpl()
        }
    }
}
