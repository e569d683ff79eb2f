/*
 * Attaches suppressed exceptions with Throwable.addSuppressed. It falls back to the superclass
 * only when the Android SDK level, read once by reflection, is known to be below 19.
 */
package unnamed

open class SuppressedExceptionHandler : ThrowableReporter() {
  // Throwable.addSuppressed is only used when the SDK level is unknown or at least 19
  public final override fun addSuppressedException(cause: Throwable, exception: Throwable) {
    if (AndroidSdkVersion.sdkInt != null && AndroidSdkVersion.sdkInt < 19) {
      super.addSuppressedException(cause, exception)
    } else {
      cause.addSuppressed(exception)
    }
  }
  object AndroidSdkVersion {
    @JvmField
    val sdkInt: Int?
    init {
      // Reads Build.VERSION.SDK_INT by reflection. Any failure, such as the class being absent off
      // Android, or a non-Int value gives null.
      val version: Int? =
        try {
          val sdkIntField = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
          (sdkIntField.get(null))?.let { value ->
            if (value is Int)
              value
            else null
          }
        } catch (e: Throwable) {
          null
        }
      // Non-positive levels are treated as unknown. For example, 0 becomes null, which selects the
      // addSuppressed path.
      sdkInt = version?.let { if (it > 0) it else null }
    }
  }
}
