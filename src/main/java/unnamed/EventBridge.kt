/*
 * One listener class whose kind and target fields decide what each callback does. Kind 0, built
 * with a HashMap target, keeps one AppEventStore per AccessTokenAppIdPair behind synchronized
 * methods. Kind 3, built around a SessionHolder, registers new JS engine sessions with the
 * holder's handler. Kind 4 holds a string tag, logs errors under it and drops messages. The
 * remaining callbacks cast target to the type they need, so each must only be called on an
 * instance whose target has that type.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.View
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.PersistedEvents
import com.google.android.gms.internal.ads.zzall
import org.json.JSONException
import org.json.JSONObject

class EventBridge(
    val kind: Int,
    var target: Any?
) : AdLoadListener, MessageListener, UriListListener,
    AdViewListener, EventListener, AnalyticsListener,
    RegistrationListener {

    constructor(kind: Int) : this(kind, null)

    constructor(holder: SessionHolder)
            : this(
        3,
        holder
    )

    @Synchronized
    override fun onAdOpened() {
        (target as AdViewListener?)?.onAdOpened()
    }

    @Synchronized
    override fun onAdClosed() {
        (target as AdViewListener?)?.onAdClosed()
    }

    @Synchronized
    override fun onAdImpression(view: View?) {
        (target as AdViewListener?)?.onAdImpression(view)
    }

    /**
     * The target must be an AdSessionHandler here, or the cast throws ClassCastException.
     */
    override fun onAdLoaded(ad: zzall?) {
        (target as AdSessionHandler).handleAd(ad)
    }

    override fun onMessage(data: Any?) {
        // Kind 4 ignores messages; every other kind needs an EventSinkHolder target and an
        // EventPayload.
        if (kind == 4) return
        (target as EventSinkHolder).sink.dispatch(data as EventPayload)
    }

    override fun onAnalyticsEvent(params: Bundle?, eventName: String?) {
        val log = target as BreadcrumbLogger?
        if (log != null) {
            try {
                // The line is the literal prefix followed by the JSON, for example
                // $A$:{"name":"purchase","parameters":{"value":1}}; null params throws from !!
                // before the JSONException catch can apply.
                log.log("\$A\$:" + buildEventJson(params!!, eventName))
            } catch (ex: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    override fun onRegister(log: BreadcrumbLogger) {
        // Replaces whatever target was set before, so later analytics events go to this logger.
        target = log
        // Level 3 is Log.DEBUG, so the note is written only when debug logging is on for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    constructor(lock: Any?) : this(
        4,
        "ActiveViewListener.callActiveViewJs"
    )

    constructor() : this(
        0,
        HashMap<AccessTokenAppIdPair, AppEventStore>()
    )

    @Synchronized
    fun sendPersistedEvents(persistedEvents: PersistedEvents?) {
        // Every event of every key is added to that key's store; keys for which no store can be
        // created are skipped, and their events are dropped.
        for (entry in persistedEvents!!.entrySet()) {
            val store = getOrCreateAccumulator(entry.key)
            if (store == null) continue
            for (event in entry.value!!) {
                store.add(event)
            }
        }
    }

    @Synchronized
    fun getBufferedEventCount(): Int {
        // Each store's size is read under that store's own lock; disabled stores, or ones whose
        // read throws, count as 0. For example, stores of 3 and 2 events with the second disabled
        // total 3.
        var total = 0
        @Suppress("UNCHECKED_CAST")
        for (store in (target as HashMap<*, *>).values as Collection<AppEventStore>) {
            val size = synchronized(store) {
                if (!CrashLogger.isDisabled(store)) {
                    try {
                        store.events.size
                    } catch (th: Throwable) {
                        CrashLogger.handleError(store, th)
                        0
                    }
                } else {
                    0
                }
            }
            total += size
        }
        return total
    }

    @Synchronized
    fun getOrCreateAccumulator(
        accessTokenAppIdPair: AccessTokenAppIdPair?
    ): AppEventStore? {
        // Needs the HashMap target of the no-argument constructor.
        var store = (target as HashMap<AccessTokenAppIdPair?, AppEventStore>)[accessTokenAppIdPair]
        if (store == null) {
            val appContext =
                AppContextHolder.applicationContext
            val identifiers: ConfigStore?
            identifiers = ConfigStore.fromContext(
                appContext
            )
            if (identifiers != null) {
                store = AppEventStore(identifiers, AccumulatorFactory.create(appContext))
            }
        }
        // With no ConfigStore available nothing is created or stored, and the caller gets null.
        if (store == null) {
            return null
        }
        (target as HashMap<AccessTokenAppIdPair?, AppEventStore>)[accessTokenAppIdPair] = store
        return store
    }

    @Synchronized
    fun getStateKeys(): MutableSet<AccessTokenAppIdPair> {
        // HashMap.keySet is a live view of the map, not a copy, so keys added later appear in it.
        return (target as HashMap<AccessTokenAppIdPair, AppEventStore>).keys
    }

    override fun onEvent(data: Any?) {
        // Kind 3 hands a fresh listener bridge to the session handler; every other kind treats
        // target as EngineConfig and data as WebViewBridge and loads the config's settings.
        if (kind == 3) {
            val request = data as SessionRequest
            Logger.info("Getting a new session for JS Engine.")
            val listenerBridge = request.createListenerBridge()
            ((target as SessionHolder).handler as AdSessionHandler).register(listenerBridge)
            return
        }
        val engineConfig = target as EngineConfig
        val bridge = data as WebViewBridge
        val code = RequestConstants.CODE
        bridge.loadConfig(engineConfig.settings)
    }

    override fun onError(ex: Throwable?) {
        // Only kind 4 logs errors, using its string target as the log message.
        if (kind != 4) {
            return
        }
        AdsSdkState.instance.logger.error(target as String?, ex)
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(params: Bundle, eventName: String?): String {
            val event = JSONObject()
            val eventParams = JSONObject()
            for (key in params.keySet()) {
                // JSONObject.put with a null value removes the key, so null bundle entries are
                // left out of parameters.
                eventParams.put(key, params[key])
            }
            event.put("name", eventName)
            event.put("parameters", eventParams)
            return event.toString()
        }
    }
}
