/*
 * A Service that exposes a Lifecycle and drives lifecycleRegistry from its own callbacks.
 * ON_CREATE is sent before super.onCreate. ON_START is sent on bind and in the legacy onStart.
 * ON_STOP and then ON_DESTROY are sent before super.onDestroy.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle

public open class LifecycleService : Service(), LifecycleProvider {
  /**
   * Each read fetches the lifecycle again from the registry's a property.
   */
  public final override val lifecycle: Lifecycle
    get() {
      return lifecycleRegistry.a
    }
  val lifecycleRegistry: androidx.lifecycle.o
  /**
   * Returning null means clients cannot bind, yet a bind attempt still signals ON_START.
   */
  public final override fun onBind(intent: Intent): IBinder? {
    lifecycleRegistry.a(Lifecycle.Event.ON_START)
    return null
  }
  public override fun onCreate() {
    lifecycleRegistry.a(Lifecycle.Event.ON_CREATE)
    super.onCreate()
  }
  public override fun onDestroy() {
    lifecycleRegistry.a(Lifecycle.Event.ON_STOP)
    lifecycleRegistry.a(Lifecycle.Event.ON_DESTROY)
    super.onDestroy()
  }
  public final override fun onStart(intent: Intent?, startId: Int) {
    lifecycleRegistry.a(Lifecycle.Event.ON_START)
    super.onStart(intent, startId)
  }
  public override fun onStartCommand(
    intent: Intent?,
    flags: Int,
    startId: Int
  ): Int {
    // The platform's default onStartCommand calls onStart, which is where ON_START is sent for
    // started services.
    return super.onStartCommand(intent, flags, startId)
  }
  init {
    // The registry is created during construction, so it exists before the system delivers any
    // callback.
    lifecycleRegistry = androidx.lifecycle.o(this)
  }
}
