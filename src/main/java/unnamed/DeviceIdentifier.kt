/*
 * A process-wide singleton whose uUID creates a random UUID on first read and returns that same
 * string afterwards. It returns null when CrashLogger reports the class disabled, or when
 * generation throws, after passing the error to CrashLogger.
 */
package unnamed

import android.hardware.SensorManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceIdentifier {
    val eventProcessor: EventProcessor = EventProcessor()
    val initialized = AtomicBoolean(false)
    val enabled = AtomicBoolean(true)
    var deviceId: String? = null
    var sensorManager: SensorManager? = null
    var sensorListener: IndexingScheduler? = null

    @Volatile var active = false

    @JvmStatic
    val uUID: String? get() {
        if (CrashLogger.isDisabled(DeviceIdentifier::class.java)) return null

        try {
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString()
            }
            return deviceId
        } catch (e: Throwable) {
            CrashLogger.handleThrowable(DeviceIdentifier::class.java, e)
            return null
        }
    }
}
