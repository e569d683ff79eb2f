/*
 * An adapter that implements several callback interfaces and chooses its behaviour from a kind
 * code and two untyped slots, target and content, whose types depend on which constructor built
 * it. onResult forwards a request payload to an ad request handler. provide() builds an asset pack
 * controller, enables its two services and registers it. loadWithTimeout() starts the ad loader
 * task once and returns that task's future bounded by a configured timeout.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import com.google.android.gms.internal.ads.c1
import com.google.android.gms.internal.ads.n1
import com.google.android.gms.internal.ads.zzbtf
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class MultiCallbackAdapter2 : Request2, EventListener, TaskProvider, Provider3 {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    @JvmField
    var content: Any? = null

    constructor(target: Any?, kind: Int, content: Any?) {
        this.kind = kind
        this.target = target
        this.content = content
    }

    /**
     * Any kind other than 6 starts with an empty atomic reference and a new storage object; kind 6
     * leaves both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 6) {
            target = AtomicReference<Any>()
            content = SafeStorage<Any>()
        }
    }

    /**
     * Kind 4 pairs an ad request handler with an ad config.
     */
    constructor(handler: AdRequestHandler, adsLoader: AdConfig) {
        kind = 4
        target = handler
        content = adsLoader
    }

    override fun onResult(adRef: Request) {
        // A RemoteException from the handler is logged with an empty message and does not
        // propagate.
        try {
            (target as AdRequestHandler).handle(adRef.getPayload())
        } catch (e: RemoteException) {
            ErrorLogger2.logError("", e)
        }
    }

    override fun onEvent(p0: Any?) {
        when (kind) {
            7 -> {
                p0 as AdEvent?
            }
            else -> {
                p0 as AdEvent?
            }
        }
    }

    override fun provide(): Any? {
        val resolveDependency = (target as Provider3).provide()
        val context: Context = ((content as Provider3) as ContextSupplier).getContext()
        val assetPackExtractionService = resolveDependency as AssetPackController
        // Both asset pack services are enabled under the app's own package before the controller
        // is registered and returned.
        ComponentEnabler.enable(
            context.packageManager, ComponentName(
                context.packageName, "com.google.android.play.core.assetpacks.AssetPackExtractionService"
            )
        )
        ComponentEnabler.enable(
            context.packageManager, ComponentName(
                context.packageName, "com.google.android.play.core.assetpacks.ExtractionForegroundService"
            )
        )
        Analytics.register(assetPackExtractionService)
        return assetPackExtractionService
    }

    override fun loadWithTimeout(): AdFuture {
        val interstitialGamAdLoader = target as AdLoader2
        val adRequest = content as zzbtf
        val adLoaderTask = interstitialGamAdLoader.task
        // The timeout is read from the ad flag store in milliseconds and must be a Long, or the
        // cast throws.
        val intValue = AdsConfig.instance.flagStore.read(AdsFlags.LOAD_TIMEOUT) as Long
        synchronized(adLoaderTask) {
            // Only the first call starts the task: it stores the request, creates the client if
            // none exists and connects it. Later calls just wrap the same underlying future in a
            // new timeout.
            if (!adLoaderTask.started) {
                adLoaderTask.started = true
                adLoaderTask.request = adRequest
                // Entering the same monitor again is allowed because JVM monitors are reentrant.
                synchronized(adLoaderTask) {
                    if (adLoaderTask.client == null) {
                        adLoaderTask.client =
                            AdLoaderTask(adLoaderTask.context, adLoaderTask.looper, adLoaderTask, adLoaderTask)
                    }
                    adLoaderTask.client!!.connect()
                }
                val adFuture = n1.q(
                    adLoaderTask.future,
                    intValue,
                    TimeUnit.MILLISECONDS,
                    adLoaderTask.scheduler
                )
                // The kind 3 listener wrapper is attached only to the future returned by the first
                // start.
                adFuture.addListener(ListenerWrapper(3, adLoaderTask), c1.f)
                return adFuture
            }
            return n1.q(
                adLoaderTask.future,
                intValue,
                TimeUnit.MILLISECONDS,
                adLoaderTask.scheduler
            )
        }
    }
}
