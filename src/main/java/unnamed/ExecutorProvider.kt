/*
 * Supplies an instance chosen by kind and holds static helpers for identity-hash strings,
 * coroutine step descriptions and connecting an ads service client that reports through a future.
 */
package unnamed

import android.content.Context
import com.google.android.gms.internal.ads.zzawe
import java.util.concurrent.Executors

class ExecutorProvider(val kind: Int) : InstanceProvider {

    constructor() : this(0) {
        throw NullPointerException()
    }

    override fun provide(): Any {
        // Kind 4 yields a DefaultProvidedValue; every other kind gets a new single-thread executor
        // on each call.
        return when (kind) {
            4 -> DefaultProvidedValue()
            else -> {
                val service = Executors.newSingleThreadExecutor(AdThreadFactories.defaultFactory)
                ValueChecks.checkPresent(service)
                service
            }
        }
    }

    companion object {
        @JvmStatic
        fun hexAddress(target: Any?): String {
            return Integer.toHexString(System.identityHashCode(target))
        }

        @JvmStatic
        fun toDebugString(step: CoroutineStep): String {
            // Other steps print as their own toString plus the hex identity hash, e.g.
            // "Step@1b6d3586"; if toString throws, the class name takes its place.
            return if (step is DispatchedStep) {
                step.toString()
            } else {
                runCatching { "$step@${hexAddress(step)}" }
                    .getOrElse { "${step.javaClass.name}@${hexAddress(step)}" }
            }
        }

        @JvmStatic
        fun createManager(context: Context, request: zzawe): ConnectionFuture {
            val holder = ServiceConnectionHolder(context)
            val future = ConnectionFuture(holder)
            val connectedCallback = ConnectedCallback(holder, request, future)
            val failedCallback = ConnectionFailedCallback(holder, future)

            // The client is built and stored in the holder before connect() is called, all under
            // holder.lock, so the callbacks sharing that holder can reach it. The future, also
            // handed to both callbacks, is returned right away.
            synchronized(holder.lock) {
                val client = AdsServiceClient(context, AdsSdk1.instance.backgroundLooper.get(), connectedCallback, failedCallback)
                holder.client = client
                client.connect()
                return future
            }
        }
    }
}
